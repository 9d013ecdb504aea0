/**
 * A suit led to a trick, tested by a condition.
 */
public class LedTrickNode extends LedTrick
{
  /**
   * Adds nothing to LedTrick; only the type differs.
   */
  public LedTrickNode(String text, Annotated subject, Expression expression, FixedValue value)
  {
    super(text, subject, expression, value);
  }
}
