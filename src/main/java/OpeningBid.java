/**
 * The suit of an opening bid.
 */
public class OpeningBid extends Expression
{
  public OpeningBid(String suitName)
  {
    super(suitName.intern());
  }

  public String getSuitName() { return text; }
}
