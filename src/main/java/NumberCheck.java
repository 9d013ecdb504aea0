/**
 * Tells numbers in the texts of rules, and writes values as the rules do.
 */
public class NumberCheck
{
  public static boolean isNumber(String text)
  {
    return text != null && text.matches("-?\\d+(\\.\\d+)?");
  }

  /** True for the level of a bid, 1 to 7. */
  public static boolean isLevelNumber(String text)
  {
    return text != null && text.matches("[1-7]");
  }

  /** A value without a fraction when it has none. */
  public static String formatValue(double value)
  {
    if (value == Math.rint(value))
      return Long.toString((long) value);
    return Double.toString(value);
  }
}
