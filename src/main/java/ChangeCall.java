/**
 * A counter named in a rule: its value is the counter's value.
 */
public class ChangeCall extends Expression
{
  private String counterName;
  private Expression expression;
  private String[] names;

  public ChangeCall(String counterName)
  {
    // Passes null for both, so the text is just the counter name and getNames returns null.
    this(counterName, null, null);
  }

  public ChangeCall(String counterName, Expression expression, String[] names)
  {
    // The text is built from the arguments before any field is set: with counter name tricks and
    // an expression whose text is hearts, it reads tricks in hearts.
    super(expression == null ? counterName : counterName + " in " + expression.getText());
    this.counterName = counterName;
    this.expression = expression;
    this.names = names;
  }

  public String getCounterName() { return counterName; }
  public String getName()        { return counterName; }
  public Expression getExpression() { return expression; }
  public String[] getNames()     { return names; }
  /**
   * Always returns in, even when the node was built without an expression.
   */
  public String getOperator()    { return "in"; }
}
