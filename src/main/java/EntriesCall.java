/**
 * The number of entries a player has in a suit.
 */
public class EntriesCall extends Expression
{
  private Bid bid;
  private Expression expression;

  public EntriesCall(String text, Bid bid, Expression expression)
  {
    super(text);
    this.bid = bid;
    this.expression = expression;
  }

  public Bid getBid()               { return bid; }
  public Expression getExpression() { return expression; }
}
