/**
 * A player's suit named by what the player did with it, as partner's first suit bid by partner.
 */
public class PartnerSuit extends Expression
{
  private CountSuit suitRef;
  private int actionIndex;
  private Bid bid;

  public PartnerSuit(String text, CountSuit suitRef, int actionIndex, Bid bid)
  {
    super(text);
    this.suitRef = suitRef;
    this.actionIndex = actionIndex;
    this.bid = bid;
  }

  public CountSuit getSuitRef() { return suitRef; }
  public int getActionIndex()   { return actionIndex; }
  public Bid getBid()           { return bid; }
}
