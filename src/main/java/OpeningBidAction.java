/**
 * A player who opened the bidding.
 */
public class OpeningBidAction extends Expression
{
  private SubjectNode player;

  public OpeningBidAction(String text, SubjectNode player)
  {
    super(text);
    this.player = player;
  }

  public SubjectNode getPlayer() { return player; }
}
