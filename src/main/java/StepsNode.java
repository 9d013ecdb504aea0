/**
 * The steps in a bid's place tested by a condition.
 */
public class StepsNode extends StepsLine
{
  public StepsNode(String text, LevelSuit target)
  {
    super(text, target);
  }
}
