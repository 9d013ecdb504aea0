/**
 * A suit expression of a rule: it holds the node that names the suit.
 */
public class ExpressionNode extends Expression
{
  private Expression expression;

  public ExpressionNode(Expression expression)
  {
    super(expression.getText());
    this.expression = expression;
  }

  public Expression getExpression() { return expression; }
}
