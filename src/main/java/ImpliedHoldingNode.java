/**
 * An implied holding tested by a condition.
 */
public class ImpliedHoldingNode extends ImpliedHolding
{
  /**
   * Adds nothing to ImpliedHolding; only the type differs.
   */
  public ImpliedHoldingNode(String text, SubjectNode player, Expression expression,
                            String description, String name)
  {
    super(text, player, expression, description, name);
  }
}
