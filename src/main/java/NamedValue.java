/**
 * A value named by a word, such as a length.
 */
public class NamedValue extends Expression
{
  public NamedValue(String text)
  {
    super(text);
  }
}
