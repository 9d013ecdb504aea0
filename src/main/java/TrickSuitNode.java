/**
 * The suit of a trick's card named by a suit expression.
 */
public class TrickSuitNode extends DummyCounter
{
  public TrickSuitNode(String text, CountSuit suit, FixedValue value)
  {
    super(text, suit, value);
  }
}
