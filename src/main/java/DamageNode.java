/**
 * The number of tricks a player can take in a suit in a pass if a player leads.
 */
public class DamageNode extends Expression
{
  private String countText;
  private Bid taker;
  private Bid leader;
  private String passText;
  private Expression expression;

  public DamageNode(String text, String countText, Bid taker, Bid leader, String passText,
                    Expression expression)
  {
    super(text);
    this.countText = countText;
    this.taker = taker;
    this.leader = leader;
    this.passText = passText;
    this.expression = expression;
  }

  public String getCountText()      { return countText; }
  public Bid getTaker()             { return taker; }
  public Bid getLeader()            { return leader; }
  public String getPassText()       { return passText; }
  public Expression getExpression() { return expression; }
}
