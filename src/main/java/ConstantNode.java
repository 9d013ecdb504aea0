/**
 * A value that is a number.
 */
public class ConstantNode extends ValueNode
{
  public ConstantNode(String text)
  {
    super(text);
  }

  public int getNumber() { return (int) Double.parseDouble(text); }
}
