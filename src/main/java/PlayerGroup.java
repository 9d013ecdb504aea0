/**
 * A side, ours or theirs, whose vulnerability is tested.
 */
public class PlayerGroup extends Expression
{
  private boolean ourSide;

  public PlayerGroup(String text, boolean ourSide)
  {
    super(text);
    this.ourSide = ourSide;
  }

  public boolean isOurSide() { return ourSide; }
}
