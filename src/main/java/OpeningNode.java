/**
 * The opened suit named by a suit expression.
 */
public class OpeningNode extends HighLowLeader
{
  public OpeningNode(String text, Bid bid, OpeningBid openingBid)
  {
    super(text, bid, openingBid);
  }
}
