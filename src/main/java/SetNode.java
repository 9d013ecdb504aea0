/**
 * A card of a trick: which card, and the trick.
 */
public class SetNode extends Expression implements CardSource, CardSelector
{
  private TrickCard trickCard;
  private FixedValue fixedValue;

  public SetNode(String text, TrickCard trickCard, FixedValue fixedValue)
  {
    super(text);
    this.trickCard = trickCard;
    this.fixedValue = fixedValue;
  }

  public TrickCard getTrickCard()   { return trickCard; }
  public FixedValue getFixedValue() { return fixedValue; }
}
