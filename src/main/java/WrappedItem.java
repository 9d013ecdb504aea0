/**
 * A bid's place wrapped as a node of its own.
 */
public class WrappedItem extends Expression
{
  private LevelSuit levelSuit;

  public WrappedItem(String text, LevelSuit levelSuit)
  {
    super(text);
    this.levelSuit = levelSuit;
  }

  public LevelSuit getLevelSuit() { return levelSuit; }
}
