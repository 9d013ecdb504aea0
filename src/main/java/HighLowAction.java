/**
 * A player who played high-low in a suit.
 */
public class HighLowAction extends Expression
{
  private SubjectNode player;
  /**
   * The suit is held twice, as an expression and as plain text; the constructor stores both as
   * given, without checking one against the other.
   */
  private Expression suitExpression;
  private String suitText;

  public HighLowAction(String text, SubjectNode player, Expression suitExpression, String suitText)
  {
    // The text of the whole action goes to Expression, apart from the suit text kept below.
    super(text);
    this.player = player;
    this.suitExpression = suitExpression;
    this.suitText = suitText;
  }

  public SubjectNode getPlayer()        { return player; }
  public Expression getSuitExpression() { return suitExpression; }
  public String getSuitText()           { return suitText; }
}
