/**
 * A shown void tested by a condition.
 */
public class ShowedVoidNode extends VoidLine
{
  public ShowedVoidNode(String text, SubjectNode subject, Expression expression, String description)
  {
    super(text, subject, expression, description);
  }
}
