/**
 * The card of a play rule that wins the trick.
 */
public class WinnerCardNode extends CardWinner implements CardSource
{
  public WinnerCardNode(String text, String playerName, String suitName, Expression expression)
  {
    super(text, playerName, suitName, expression);
  }
}
