/**
 * A card named by the order in which a player prefers to play it.
 */
public class CardPreference extends Expression
{
  public CardPreference(String text)
  {
    super(text);
  }
}
