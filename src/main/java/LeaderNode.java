/**
 * The leader of a trick tested by a condition.
 */
public class LeaderNode extends LeaderOf
{
  /**
   * Adds nothing to LeaderOf; only the type differs.
   */
  public LeaderNode(String text, WinnerSource winner)
  {
    super(text, winner);
  }
}
