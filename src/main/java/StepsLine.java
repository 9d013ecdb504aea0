/**
 * The steps between bids in a bid's place.
 */
public class StepsLine extends Expression
{
  private LevelSuit target;

  public StepsLine(String text, LevelSuit target)
  {
    super(text);
    this.target = target;
  }

  public LevelSuit getTarget() { return target; }
}
