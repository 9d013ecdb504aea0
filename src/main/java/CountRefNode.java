/**
 * A count tested by a condition with the count value of the condition.
 */
public class CountRefNode extends Expression
{
  public CountRefNode(String text)
  {
    super(text);
  }
}
