/**
 * The card a play rule names: whose hand, which card of a suit, and the suit,
 * as in "my lowest card in the led suit".
 */
public class SequenceNode extends Expression implements CardSource, CardSelector
{
  private String playerName;
  private String cardValue;
  private ValueNode value;
  private String operator;
  private Expression expression;

  public SequenceNode(String text, String playerName, String cardValue,
                      ValueNode value, String operator, Expression expression)
  {
    super(text);
    this.playerName = playerName;
    this.cardValue = cardValue;
    this.value = value;
    this.operator = operator;
    this.expression = expression;
  }

  public String getPlayerName()     { return playerName; }
  public String getCardValue()      { return cardValue; }
  public ValueNode getValue()       { return value; }
  public String getOperator()       { return operator; }
  public Expression getExpression() { return expression; }

  /** True when the card is named with "the" rather than a player's hand. */
  public boolean isDefinite()       { return playerName.equals(""); }
}
