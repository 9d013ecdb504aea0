/**
 * A plain value that a suit is compared with.
 */
public class PlainNode extends Expression
{
  public PlainNode(String text)
  {
    super(text);
  }
}
