/**
 * The running total of a counter while its actions are executed.
 */
public class CounterValue
{
  public RenderState state;
  public int suit;          // the suit counted case by case, or -1
  public double value;
  public int callType = 1;  // 1 add, 2 subtract, 3 multiply, 4 divide
  public RoundingExpression rounding;

  public CounterValue(RenderState state, int suit)
  {
    this.state = state;
    this.suit = suit;
  }

  /** Applies a value to the total as the call type says. */
  public void apply(double operand)
  {
    switch (callType)
    {
      case 2: value -= operand; break;
      case 3: value *= operand; break;
      case 4:
        if (operand != 0)
          value = rounding == null ? value / operand : rounding.round(value / operand);
        break;
      default: value += operand; break;
    }
  }
}
