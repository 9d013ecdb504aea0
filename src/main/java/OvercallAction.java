/**
 * A player who overcalled.
 */
public class OvercallAction extends Expression
{
  private SubjectNode player;

  /**
   * Keeps the rule text for Expression and the player that text names.
   */
  public OvercallAction(String text, SubjectNode player)
  {
    super(text);
    this.player = player;
  }

  public SubjectNode getPlayer() { return player; }
}
