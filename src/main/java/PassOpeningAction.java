/**
 * A player who passed on the opening bid.
 */
public class PassOpeningAction extends Expression
{
  private SubjectNode player;

  public PassOpeningAction(String text, SubjectNode player)
  {
    super(text);
    this.player = player;
  }

  public SubjectNode getPlayer() { return player; }
}
