/**
 * A value that a condition compares with: a number, true, false or a word.
 */
public class ValueNode extends Expression
{
  public ValueNode(String text)
  {
    super(text);
  }

  public String getValueText() { return text; }
}
