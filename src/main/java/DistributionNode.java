/**
 * The distribution of cards of a kind in a suit.
 */
public class DistributionNode extends Expression
{
  /**
   * Each part is kept exactly as given, with no checks, so any of them may be null; getExpression
   * hands back the nested node itself rather than a copy.
   */
  private String distributionKind;
  private String cardFilter;
  private String cardKind;
  private Expression expression;

  public DistributionNode(String text, String distributionKind, String cardFilter, String cardKind,
                          Expression expression)
  {
    // Only the text goes to Expression, so getText, describe and toString return that text, never
    // one rebuilt from these parts.
    super(text);
    this.distributionKind = distributionKind;
    this.cardFilter = cardFilter;
    this.cardKind = cardKind;
    this.expression = expression;
  }

  public String getDistributionKind() { return distributionKind; }
  public String getCardFilter()       { return cardFilter; }
  public String getCardKind()         { return cardKind; }
  public Expression getExpression()   { return expression; }
}
