/**
 * A suit named by a bid's place, as the suit of the 1 level bid.
 */
public class NamedPlace extends Expression
{
  private LevelSuit place;

  public NamedPlace(String text, LevelSuit place)
  {
    super(text);
    this.place = place;
  }

  public LevelSuit getPlace() { return place; }
}
