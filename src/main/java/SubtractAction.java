/**
 * A counter action that subtracts a value from the counter.
 */
public class SubtractAction extends BiddingContext
{
  public SubtractAction(ParseContext parseContext)
  {
    super(parseContext);
  }

  @Override protected String verb()  { return "Sub"; }
  @Override protected int callType() { return 2; }
  @Override protected String tag()   { return "sub"; }
}
