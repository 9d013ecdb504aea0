/**
 * The length a player needs for a stopper in a suit.
 */
public class StoppersCall extends Expression
{
  private Bid bid;
  private Expression expression;

  public StoppersCall(String text, Bid bid, Expression expression)
  {
    super(text);
    this.bid = bid;
    this.expression = expression;
  }

  public Bid getBid()               { return bid; }
  public Expression getExpression() { return expression; }
}
