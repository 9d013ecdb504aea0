/**
 * A player's holding in a suit.
 */
public class Holding extends Expression
{
  /**
   * The player, the expression and the description are set once by the constructor and only read
   * back through getters, which ImpliedHolding's subject() and expression() also use.
   */
  private SubjectNode player;
  private Expression expression;
  private String description;

  public Holding(String text, SubjectNode player, Expression expression, String description)
  {
    super(text);
    this.player = player;
    this.expression = expression;
    this.description = description;
  }

  public SubjectNode getPlayer()    { return player; }
  public Expression getExpression() { return expression; }
  public String getDescription()    { return description; }
}
