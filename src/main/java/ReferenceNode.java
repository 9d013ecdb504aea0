/**
 * The suit of a step bid.
 */
public class ReferenceNode extends Expression
{
  private AlternateNode alternate;

  public ReferenceNode(String text, AlternateNode alternate)
  {
    super(text);
    this.alternate = alternate;
  }

  public AlternateNode getAlternate() { return alternate; }
}
