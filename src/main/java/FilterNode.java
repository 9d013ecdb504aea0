/**
 * A card of a kind in a suit played if a player leads.
 */
public class FilterNode extends Expression
{
  private SuitSpec spec;

  public FilterNode(String text, SuitSpec spec)
  {
    super(text);
    this.spec = spec;
  }

  public SuitSpec getSpec() { return spec; }
}
