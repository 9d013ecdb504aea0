/**
 * A suit opened by a player, or by me when the bid is null.
 */
public class HighLowLeader extends Expression implements TextContext
{
  /**
   * A null bid stands for me; it is kept as given.
   */
  private Bid bid;
  private OpeningBid openingBid;

  public HighLowLeader(String text, Bid bid, OpeningBid openingBid)
  {
    super(text);
    this.bid = bid;
    this.openingBid = openingBid;
  }

  public Bid getBid()               { return bid; }
  public OpeningBid getOpeningBid() { return openingBid; }
}
