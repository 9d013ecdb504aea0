/**
 * A playing role, a playing order or another value of the player.
 */
public class EntryNode extends Expression
{
  private String kind;

  public EntryNode(String text, String kind)
  {
    super(text);
    this.kind = kind.intern();
  }

  public String getKind() { return kind; }
}
