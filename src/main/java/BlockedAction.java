/**
 * A player who is blocked in a suit with high, middle and low cards.
 */
public class BlockedAction extends Expression
{
  private Bid bid;
  private Expression expression;
  private String highCount;
  private String midCount;
  private String lowCount;
  private boolean actual;

  public BlockedAction(String text, Bid bid, Expression expression, String highCount,
                       String midCount, String lowCount, boolean actual)
  {
    // The text goes up to Expression; every other part is stored as passed and handed back by the
    // getters.
    super(text);
    this.bid = bid;
    this.expression = expression;
    this.highCount = highCount;
    this.midCount = midCount;
    // lowCount must not be null, because intern is called on it; only it is interned, while the
    // high and middle counts are kept as the very strings passed in.
    this.lowCount = lowCount.intern();
    this.actual = actual;
  }

  public Bid getBid()               { return bid; }
  public Expression getExpression() { return expression; }
  public String getHighCount()      { return highCount; }
  public String getMidCount()       { return midCount; }
  public String getLowCount()       { return lowCount; }
  public boolean isActual()         { return actual; }
}
