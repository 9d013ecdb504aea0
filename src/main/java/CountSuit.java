/**
 * The card of a trick whose suit is named.
 */
public class CountSuit extends Expression
{
  public CountSuit(String name)
  {
    super(name);
  }

  public String getName() { return text; }
}
