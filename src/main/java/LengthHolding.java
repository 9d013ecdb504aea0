/**
 * A player's length of a kind in a suit.
 */
public class LengthHolding extends Holding
{
  /**
   * Kept as text; nothing here parses it.
   */
  private String lengthText;

  public LengthHolding(String text, SubjectNode player, Expression expression, String description,
                       String lengthText)
  {
    super(text, player, expression, description);
    this.lengthText = lengthText;
  }

  public String getLengthText() { return lengthText; }
}
