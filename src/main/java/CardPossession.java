/**
 * A card a player may hold, from a trick of a suit, when a player leads.
 */
public class CardPossession extends Expression
{
  private String cardName;
  private String suit;
  private String trick;
  private String position;
  private boolean lead;
  private Expression expression;

  /**
   * Every part is stored as passed: the card, suit, trick and position stay text, and nothing here
   * checks that they name a real card, suit or seat.
   */
  public CardPossession(String text, String cardName, String suit, String trick, String position,
                        boolean lead, Expression expression)
  {
    super(text);
    this.cardName = cardName;
    this.suit = suit;
    this.trick = trick;
    this.position = position;
    // lead is kept as given and read only through isLead.
    this.lead = lead;
    // Nothing here checks expression, so a null expression is accepted and handed back by
    // getExpression.
    this.expression = expression;
  }

  public String getCardName()       { return cardName; }
  public String getSuit()           { return suit; }
  public String getTrick()          { return trick; }
  public String getPosition()       { return position; }
  public boolean isLead()           { return lead; }
  public Expression getExpression() { return expression; }
}
