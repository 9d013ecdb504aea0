/**
 * Small helpers for building text.
 */
public class StringUtil
{
  /** The text repeated count times; empty for a count below one. */
  public static String repeat(String text, int count)
  {
    return count <= 0 ? "" : text.repeat(count);
  }

  /** The number with spaces before it to the width. */
  public static String padNumber(int number, int width)
  {
    String text = Integer.toString(number);
    return repeat(" ", width - text.length()) + text;
  }
}
