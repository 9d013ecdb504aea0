/**
 * A player who led a suit to a trick.
 */
public class LedTrick extends Expression
{
  /**
   * The three parts are set once in the constructor and read back through subject(), expression()
   * and value(); the constructor does not check them, so a null passed in is kept.
   */
  private Annotated subject;
  private Expression expression;
  private FixedValue value;

  public LedTrick(String text, Annotated subject, Expression expression, FixedValue value)
  {
    super(text);
    this.subject = subject;
    this.expression = expression;
    this.value = value;
  }

  public Annotated subject()     { return subject; }
  public Expression expression() { return expression; }
  public FixedValue value()      { return value; }
}
