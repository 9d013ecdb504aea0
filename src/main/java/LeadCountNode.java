/**
 * The winner of a trick tested by a condition.
 */
public class LeadCountNode extends TrickWinner
{
  /**
   * Adds nothing to TrickWinner; only the type differs.
   */
  public LeadCountNode(String text, String suit, String trick, String position, boolean lead,
                       Expression expression)
  {
    super(text, suit, trick, position, lead, expression);
  }
}
