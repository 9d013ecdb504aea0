/**
 * Small helpers for text.
 */
public class TextUtil
{
  /** The text with spaces before it, to the width. */
  public static String padLeft(String text, int width)
  {
    StringBuilder padded = new StringBuilder();
    for (int i = text.length(); i < width; i++)
      padded.append(' ');
    return padded.append(text).toString();
  }

  public static String padLeft(int value, int width)
  {
    return padLeft(Integer.toString(value), width);
  }
}
