/**
 * The number of a call in a suit played by a player.
 */
public class HighLowCall extends Expression
{
  /**
   * Stored as given; nothing here checks for null.
   */
  private SubjectNode player;
  private Expression expression;

  public HighLowCall(String text, SubjectNode player, Expression expression)
  {
    super(text);
    this.player = player;
    this.expression = expression;
  }

  public SubjectNode getPlayer()    { return player; }
  public Expression getExpression() { return expression; }
}
