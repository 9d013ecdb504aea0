/**
 * A card named by its rank and suit.
 */
public class PlainCard extends Expression
{
  public PlainCard(String text)
  {
    super(text);
  }
}
