/**
 * The level of a bid's place.
 */
public class LevelCounter extends Expression
{
  /**
   * Stored as given; nothing here checks for null.
   */
  private Level level;

  public LevelCounter(String text, Level level)
  {
    super(text);
    this.level = level;
  }

  public Level getLevel() { return level; }
}
