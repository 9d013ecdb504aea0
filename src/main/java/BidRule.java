/**
 * A rule that makes a bid when its conditions hold and the bid is legal.
 */
public class BidRule extends RuleElement
{
  private ClauseNode clause;
  private String bid; // as the auction writes it: 1S, 2N, P, X, XX

  public BidRule(ClauseNode clause, String bid)
  {
    this.clause = clause;
    this.bid = bid;
  }

  public ClauseNode getClause() { return clause; }
  public String getBid()        { return bid; }

  public String toPlainText()
  {
    return conditionText() + "bid " + clause.getText();
  }

  public String toMarkup(String markup)
  {
    return element(markup, "bid");
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    String call = renderState.resolveBid(bid);
    if (call != null && renderState.isLegal(call))
      renderState.finish(this, call);
  }
}
