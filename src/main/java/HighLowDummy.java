/**
 * The suit of dummy's named suit.
 */
public class HighLowDummy extends Expression
{
  /**
   * Stored as given; nothing here checks for null.
   */
  private DummySuit dummySuit;

  public HighLowDummy(String text, DummySuit dummySuit)
  {
    super(text);
    this.dummySuit = dummySuit;
  }

  public DummySuit getDummySuit() { return dummySuit; }
}
