/**
 * Represents the double call as a Bid with fixed name, plural, past-tense and symbol strings;
 * isDouble reports true, and copy builds a new DoubleBid from the same panel and flags.
 */
public class DoubleBid
  extends Bid
{
  public DoubleBid(CardTablePanel parentCardTablePanel,
                   boolean isCurrentBid, boolean isMyBid)
  {
    super(parentCardTablePanel,
          "",
          "double",
          isCurrentBid,
          isMyBid);
  }
  
  @Override public String getBidName()               { return "double"; }
  @Override public String getPluralName()            { return "doubles"; }
  @Override public String getPastName()              { return "doubled"; }
  @Override public String getSymbol()                { return "D"; }
  /**
   * Two characters wide, a leading space before D.
   */
  @Override public String getPaddedSymbol()          { return " D"; }
  
  @Override public boolean isDouble()                { return true; }
  
  @Override
  public Bid copy()
  {
    return new DoubleBid(cardTablePanel,
                         currentBid,
                         myBid);
  }
}
