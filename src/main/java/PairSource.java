/**
 * The trick on which a suit was led.
 */
public class PairSource extends WinnerSource
{
  private FixedValue trick;
  private Expression expression;

  public PairSource(String text, FixedValue trick, Expression expression)
  {
    super(text);
    this.trick = trick;
    this.expression = expression;
  }

  public FixedValue getTrick()      { return trick; }
  public Expression getExpression() { return expression; }
}
