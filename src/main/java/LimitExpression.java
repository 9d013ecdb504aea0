/**
 * The highest value a counter may take: a number ("limit to 10"), or the
 * cards held in some of the player's suits ("limit by my suits").
 */
public class LimitExpression extends Expression
{
  private CaseExpression suits; // null for a number

  public LimitExpression(String text, CaseExpression suits)
  {
    super(text);
    this.suits = suits;
  }

  public double limit(CounterValue total)
  {
    if (suits == null)
      return Double.parseDouble(text.substring("limit to ".length()));
    return suits.count(total.state, total.suit);
  }
}
