/**
 * The cases a counter counts one by one, as "my suits of 0 to 13 cards as
 * held".
 */
public class CaseExpression extends Expression
{
  private String name;
  private SuitSpec spec;

  public CaseExpression(String text, String name, SuitSpec spec)
  {
    super(text);
    this.name = name;
    this.spec = spec;
  }

  public String getName()        { return name; }
  public AttributeSpec getSpec() { return spec; }

  /**
   * The cards held in the cases: in the given suit when it is one of them,
   * or, with no suit (-1), in all of them.
   */
  public double count(RenderState state, int suit)
  {
    double total = 0;
    for (int s = 0; s < BaseConstants.SUIT_COUNT; s++)
      if ((suit < 0 || suit == s) && spec.includes(state.length(s)))
        total += state.length(s);
    return total;
  }
}
