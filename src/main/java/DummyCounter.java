/**
 * The suit of a card of a trick, as the suit of the lead of the 2nd trick.
 */
public class DummyCounter extends Expression
{
  private CountSuit suit;
  private FixedValue value;

  public DummyCounter(String text, CountSuit suit, FixedValue value)
  {
    super(text);
    this.suit = suit;
    this.value = value;
  }

  public CountSuit getSuit()   { return suit; }
  public FixedValue getValue() { return value; }
}
