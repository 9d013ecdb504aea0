/**
 * A counter action that divides the counter by a value, rounding as the
 * counter's rounding action says.
 */
public class DivideAction extends BiddingContext
{
  public DivideAction(ParseContext parseContext)
  {
    super(parseContext);
  }

  @Override protected String verb()  { return "Div"; }
  @Override protected int callType() { return 4; }
  @Override protected String tag()   { return "div"; }
}
