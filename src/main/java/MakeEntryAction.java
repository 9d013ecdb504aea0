/**
 * A player who can create an entry in a suit.
 */
public class MakeEntryAction extends Expression
{
  private Bid bid;
  private Expression expression;

  public MakeEntryAction(String text, Bid bid, Expression expression)
  {
    super(text);
    this.bid = bid;
    this.expression = expression;
  }

  public Bid getBid()               { return bid; }
  public Expression getExpression() { return expression; }
}
