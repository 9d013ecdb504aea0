/**
 * How the results of a counter's divisions are rounded.
 */
public class RoundingExpression extends Expression
{
  public RoundingExpression(String text)
  {
    super(text);
  }

  public double round(double value)
  {
    if (text.equals("round up"))
      return Math.ceil(value);
    if (text.equals("round down"))
      return Math.floor(value);
    return Math.round(value);
  }
}
