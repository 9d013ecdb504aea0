/**
 * The card of a play rule or a hand that a player may hold.
 */
public class CardPossessionNode extends CardPossession implements CardSource, CardSelector
{
  public CardPossessionNode(String text, String cardName, String suit, String trick,
                            String position, boolean lead, Expression expression)
  {
    super(text, cardName, suit, trick, position, lead, expression);
  }
}
