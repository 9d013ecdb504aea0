/**
 * A card picked from a hand by preference.
 */
public class CardPreferenceNode extends CardPreference implements CardSelector
{
  public CardPreferenceNode(String text)
  {
    super(text);
  }
}
