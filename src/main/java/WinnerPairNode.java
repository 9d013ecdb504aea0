/**
 * The card of a play rule that pushes out higher cards.
 */
public class WinnerPairNode extends LowestCardPush implements CardSource
{
  public WinnerPairNode(String text, String playerName, String lowestCard, String count,
                        Expression expression)
  {
    super(text, playerName, lowestCard, count, expression);
  }
}
