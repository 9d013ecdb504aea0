/**
 * A bid's place tested by a condition.
 */
public class CompoundNode extends WrappedItem
{
  public CompoundNode(String text, LevelSuit levelSuit)
  {
    super(text, levelSuit);
  }
}
