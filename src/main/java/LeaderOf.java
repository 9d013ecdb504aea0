/**
 * The leader of a trick.
 */
public class LeaderOf extends Expression
{
  /**
   * Stored as given; nothing here checks for null.
   */
  private WinnerSource winner;

  public LeaderOf(String text, WinnerSource winner)
  {
    super(text);
    this.winner = winner;
  }

  public WinnerSource winner() { return winner; }
}
