/**
 * The number of suits of a kind that a player holds.
 */
public class ColorNode extends Expression
{
  private SuitSpec spec;

  public ColorNode(String text, SuitSpec spec)
  {
    super(text);
    this.spec = spec;
  }

  public SuitSpec getSpec() { return spec; }
}
