/**
 * The number of tricks a player can take in a suit if a player leads.
 */
public class ManaNode extends Expression
{
  private String countText;
  private Bid taker;
  private Bid leader;
  private Expression expression;

  public ManaNode(String text, String countText, Bid taker, Bid leader, Expression expression)
  {
    super(text);
    this.countText = countText;
    this.taker = taker;
    this.leader = leader;
    this.expression = expression;
  }

  public String getCountText()      { return countText; }
  public Bid getTaker()             { return taker; }
  public Bid getLeader()            { return leader; }
  public Expression getExpression() { return expression; }
}
