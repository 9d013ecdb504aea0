/**
 * A count of a counter that another player's bids imply.
 */
public class PowerNode extends Expression
{
  /**
   * The name of the counter whose count other bids imply.
   */
  private String name;
  private Expression count;
  /**
   * The owner of those bids, kept as text.
   */
  private String owner;
  private Expression expression;

  /**
   * Stores each part as given, with the whole rule text passed on to Expression.
   */
  public PowerNode(String text, String name, Expression count, String owner, Expression expression)
  {
    super(text);
    this.name = name;
    this.count = count;
    this.owner = owner;
    this.expression = expression;
  }

  public String getName()           { return name; }
  public Expression getCount()      { return count; }
  public String getOwner()          { return owner; }
  public Expression getExpression() { return expression; }
}
