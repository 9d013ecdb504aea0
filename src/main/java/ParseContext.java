/**
 * A value that a counter action applies: a number, another counter, the
 * hand's high card points, or the value set from the bidding rules or by an
 * assessment.
 */
public class ParseContext extends VzCounter
{
  public static final int NUMBER = 0;
  public static final int COUNTER = 1;
  public static final int HIGH_CARD_POINTS = 2;
  public static final int FROM_BIDDING = 3;
  public static final int FROM_ASSESSMENT = 4;

  private int termKind;

  public ParseContext(String text, int termKind)
  {
    super(text, text, null);
    this.termKind = termKind;
  }

  public int getTermKind() { return termKind; }
  public String toText()   { return text; }

  /** The value of the term for the player of the total's state. */
  public double evaluate(CounterValue total, String counterName)
  {
    RenderState state = total.state;
    switch (termKind)
    {
      case NUMBER:           return Double.parseDouble(text);
      case COUNTER:          return state.counterValue(text, total.suit);
      case HIGH_CARD_POINTS: return state.highCardPoints();
      case FROM_BIDDING:     return state.biddingCounter(counterName, total.suit);
      default:               return state.counterSetting(counterName);
    }
  }

  /** Applies the term's value to the running total. */
  public void applyTo(CounterValue total)
  {
    total.apply(evaluate(total, total.state.currentCounter()));
  }
}
