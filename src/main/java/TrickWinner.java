/**
 * The winner of a trick of a suit when a player leads.
 */
public class TrickWinner extends Expression
{
  private String suit;
  private String trick;
  private String position;
  private boolean lead;
  /**
   * The nested expression, kept as the caller built it; it may be any Expression subtype, so check
   * its type before treating it as a specific node.
   */
  private Expression expression;

  /**
   * Each argument is stored unchanged, with no null checks, so any of the string getters can
   * return null.
   */
  public TrickWinner(String text, String suit, String trick, String position, boolean lead,
                     Expression expression)
  {
    super(text);
    this.suit = suit;
    this.trick = trick;
    this.position = position;
    this.lead = lead;
    this.expression = expression;
  }

  public String getSuit()           { return suit; }
  public String getTrick()          { return trick; }
  public String getPosition()       { return position; }
  public boolean isLead()           { return lead; }
  public Expression getExpression() { return expression; }
}
