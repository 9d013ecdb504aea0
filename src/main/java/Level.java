/**
 * A place of a bid named in a rule: a level and a suit, or a step bid.
 */
public abstract class Level extends Expression
{
  /**
   * Only the text is kept; subclasses hold the parts.
   */
  public Level(String text)
  {
    super(text);
  }
}
