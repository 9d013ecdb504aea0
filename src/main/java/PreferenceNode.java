/**
 * The card of a play rule named by preference.
 */
public class PreferenceNode extends CardPreference implements CardSource
{
  public PreferenceNode(String text)
  {
    super(text);
  }
}
