/**
 * What a counter action counts: a name and, for a count in a suit, the
 * suit's expression.
 */
public class VzCounter extends Expression
{
  private String suitName;
  private Expression expression;

  public VzCounter(String text, String suitName, Expression expression)
  {
    super(text);
    this.suitName = suitName;
    this.expression = expression;
  }

  public String getSuitName()       { return suitName; }
  public Expression getExpression() { return expression; }
}
