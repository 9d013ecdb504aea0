import java.util.List;

/**
 * A call of the auction as the bid box and the auction show it: a level bid,
 * pass or redouble (DoubleBid is the double), made by a seat of the table.
 */
public class Bid extends Expression
{
  protected CardTablePanel cardTablePanel;
  protected boolean currentBid;
  protected boolean myBid;
  private String code;   // 1S ... 7N, or "" for a call with no level
  public int seat = -1;  // the seat that made it, once made

  public Bid(CardTablePanel parentCardTablePanel, String code, String text,
             boolean isCurrentBid, boolean isMyBid)
  {
    super(text);
    this.cardTablePanel = parentCardTablePanel;
    this.code = code;
    this.currentBid = isCurrentBid;
    this.myBid = isMyBid;
  }

  /** The bid of a call of the auction: 1S ... 7N, P, X or XX. */
  public static Bid forCall(CardTablePanel panel, String call, int seat, boolean current, boolean mine)
  {
    Bid bid;
    // A level call is a digit and a strain letter; its text is the level, a space and the name at
    // the strain letter's index in suitLetters.
    if (call.equals("X"))
      bid = new DoubleBid(panel, current, mine);
    else if (call.equals("P"))
      bid = new Bid(panel, "", "pass", current, mine);
    else if (call.equals("XX"))
      bid = new Bid(panel, "", "redouble", current, mine);
    else
      bid = new Bid(panel, call, call.charAt(0) + " "
        + Describable.suitNames[GameConstants.suitLetters.indexOf(call.charAt(1))], current, mine);
    bid.seat = seat;
    return bid;
  }

  /** The call as the auction writes it. */
  public String getCall()
  {
    if (code.length() > 0)
      return code;
    // A call with no level is known by its text: a DoubleBid gives X, "pass" gives P, and any
    // other text gives XX.
    return isDouble() ? "X" : text.equals("pass") ? "P" : "XX";
  }

  public String getBidName()     { return text; }
  public String getPluralName()  { return text.equals("pass") ? "passes" : text + "s"; }
  public String getPastName()    { return text.equals("pass") ? "passed" : text + "d"; }
  public boolean isDouble()      { return false; }

  public String getSymbol()
  {
    // "3N" shows as "3NT". A call with no level shows as P for a pass and R otherwise.
    if (code.length() > 0)
      return code.charAt(1) == 'N' ? code.charAt(0) + "NT" : code;
    return text.equals("pass") ? "P" : "R";
  }

  public String getPaddedSymbol()
  {
    String symbol = getSymbol();
    // One-letter symbols get a leading space so they line up with two-letter ones: "P" becomes "
    // P".
    return symbol.length() < 2 ? " " + symbol : symbol;
  }

  /** The rank of the call among the calls of the bid box. */
  public int getId()
  {
    // Level bids take their rank from RenderState; pass, double and redouble follow them as 35, 36
    // and 37.
    return code.length() > 0 ? RenderState.rank(code) : 35 + List.of("P", "X", "XX").indexOf(getCall());
  }

  /** Who made the bid, from the view of South: 0 me, 1 left, 2 partner, 3 right. */
  public int getPersonNumber()
  {
    // Adding SEAT_COUNT keeps the sum positive before the modulo. With South 2, West 3 gives 1
    // (left) and North 0 gives 2 (partner). A bid with no seat counts as me.
    return seat < 0 ? 0 : (seat - GameConstants.SEAT_SOUTH + BaseConstants.SEAT_COUNT) % BaseConstants.SEAT_COUNT;
  }

  /** The name of who made the bid. */
  public String getName()
  {
    return GameConstants.seatNamesFirstPerson[getPersonNumber()];
  }

  public Bid copy()
  {
    Bid bid = new Bid(cardTablePanel, code, text, currentBid, myBid);
    // The constructor takes no seat, so the copy sets it here.
    bid.seat = seat;
    return bid;
  }
}
