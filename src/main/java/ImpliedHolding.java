/**
 * A counter's length that a player's bids imply in a suit.
 */
public class ImpliedHolding extends Holding
{
  private String name;

  public ImpliedHolding(String text, SubjectNode player, Expression expression, String description,
                        String name)
  {
    super(text, player, expression, description);
    this.name = name;
  }

  public String getName() { return name; }

  /**
   * Give the player and expression under the same names as LedTrick's accessors.
   */
  public Annotated subject()    { return getPlayer(); }
  public Expression expression() { return getExpression(); }
}
