/**
 * The number of tricks left in a suit.
 */
public class CostNode extends Expression
{
  private String countText;
  private Expression expression;

  public CostNode(String text, String countText, Expression expression)
  {
    super(text);
    this.countText = countText;
    this.expression = expression;
  }

  public String getCountText()      { return countText; }
  public Expression getExpression() { return expression; }
}
