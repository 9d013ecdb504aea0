/**
 * A step bid: a bid named by how many steps it lies above another.
 */
public class AlternateNode extends Level
{
  public AlternateNode(String text)
  {
    super(text);
  }
}
