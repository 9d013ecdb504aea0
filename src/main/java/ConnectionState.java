/**
 * What a batch run puts back when it ends: whether your calls reached the
 * table. The program plays no game over a network, so the table is the one
 * connection it has; serverConnect is kept by the batch run itself.
 */
public class ConnectionState
{
  public final boolean tableActive;

  public ConnectionState(boolean tableActive)
  {
    this.tableActive = tableActive;
  }
}
