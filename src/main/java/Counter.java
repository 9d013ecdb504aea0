/**
 * A partnership counter: what we have in a suit.
 */
public class Counter extends Expression
{
  private String name;
  private String label;
  private Expression expression;

  /**
   * Name, label and expression are kept exactly as passed, with no null check; the whole text goes
   * to Expression, and the getters return each part unchanged.
   */
  public Counter(String text, String name, String label, Expression expression)
  {
    super(text);
    this.name = name;
    this.label = label;
    this.expression = expression;
  }

  public String getName()           { return name; }
  public String getLabel()          { return label; }
  public Expression getExpression() { return expression; }
}
