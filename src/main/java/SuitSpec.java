/**
 * Which suits a case expression takes: the player's suits of a range of
 * lengths, counted as held.
 */
public class SuitSpec extends AttributeSpec
{
  private String quantifier;
  private int low;
  private int high;
  private String note;

  public SuitSpec(String text, String quantifier, int low, int high, String note)
  {
    super(text);
    this.quantifier = quantifier;
    this.low = low;
    this.high = high;
    this.note = note;
  }

  /**
   * Both bounds are inclusive: low 0 and high 13 take every length.
   */
  public boolean includes(int length) { return length >= low && length <= high; }

  public String getQuantifier()    { return quantifier; }
  /**
   * The holder text is the quantifier itself.
   */
  public String getHolderText()    { return quantifier; }
  public String getSuitText()      { return "suits"; }
  public String getLinkText()      { return "of"; }
  public String getLowLength()     { return Integer.toString(low); }
  public String getHighLength()    { return Integer.toString(high); }
  /**
   * E.g. low 0 and high 13 give "0 to 13", as in "my suits of 0 to 13 cards".
   */
  public String getCountText()     { return low + " to " + high; }
  public String getNote()          { return note; }
  public String getQualifierText() { return ""; }
  public String getRankText()      { return ""; }
  /** The player whose lead the cases wait for: none in the cases the language reads. */
  public Bid getLeader()           { return null; }
  /**
   * These cases never leave out the trump suit.
   */
  public boolean excludesTrump()   { return false; }

  /** The condition on the cases, beyond their lengths: none. */
  public String getCondition(boolean summary) { return ""; }
}
