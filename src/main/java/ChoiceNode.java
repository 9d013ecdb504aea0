/**
 * A suit chosen by a bid's place.
 */
public class ChoiceNode extends NamedPlace
{
  public ChoiceNode(String text, LevelSuit place)
  {
    super(text, place);
  }
}
