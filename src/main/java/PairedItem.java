/**
 * The number of times a suit was led by a player.
 */
public class PairedItem extends Expression
{
  private Expression expression;
  private SubjectNode player;

  public PairedItem(String text, Expression expression, SubjectNode player)
  {
    super(text);
    this.expression = expression;
    this.player = player;
  }

  public Expression getExpression() { return expression; }
  public SubjectNode getPlayer()    { return player; }
}
