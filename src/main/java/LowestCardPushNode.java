/**
 * A card picked from a hand that pushes out higher cards.
 */
public class LowestCardPushNode extends LowestCardPush implements CardSelector
{
  /**
   * Only adds CardSelector; the parts pass unchanged.
   */
  public LowestCardPushNode(String text, String playerName, String lowestCard, String count,
                            Expression expression)
  {
    super(text, playerName, lowestCard, count, expression);
  }
}
