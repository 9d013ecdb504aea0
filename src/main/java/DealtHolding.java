/**
 * The length a player was dealt in a suit, assuming a probable split.
 */
public class DealtHolding extends Holding
{
  private String splitText;

  public DealtHolding(String text, SubjectNode player, Expression expression, String description,
                      String splitText)
  {
    super(text, player, expression, description);
    this.splitText = splitText;
  }

  public String getSplitText() { return splitText; }
}
