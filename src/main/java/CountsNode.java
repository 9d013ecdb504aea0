/**
 * The number of possible or discard cards of a type in a suit.
 */
public class CountsNode extends Expression
{
  private boolean possible;
  private String cardType;
  private Expression expression;

  public CountsNode(String text, boolean possible, String cardType, Expression expression)
  {
    super(text);
    this.possible = possible;
    this.cardType = cardType;
    this.expression = expression;
  }

  public boolean isPossible()       { return possible; }
  public String getCardType()       { return cardType; }
  public Expression getExpression() { return expression; }
}
