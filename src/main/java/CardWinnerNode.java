/**
 * A card picked from a hand that wins the trick.
 */
public class CardWinnerNode extends CardWinner implements CardSelector
{
  public CardWinnerNode(String text, String playerName, String suitName, Expression expression)
  {
    super(text, playerName, suitName, expression);
  }
}
