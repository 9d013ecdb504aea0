/**
 * A low-high play tested by a condition.
 */
public class PlayedNode extends PlayedLine
{
  public PlayedNode(String text, SubjectNode subject, Expression expression, String description)
  {
    super(text, subject, expression, description);
  }
}
