/**
 * A player who has a stopper in a suit.
 */
public class StopperAction extends Expression
{
  private Bid bid;
  private Expression expression;

  public StopperAction(String text, Bid bid, Expression expression)
  {
    super(text);
    this.bid = bid;
    this.expression = expression;
  }

  public Bid getBid()               { return bid; }
  public Expression getExpression() { return expression; }
}
