/**
 * A count of attributes tested by a condition.
 */
public class AssignmentNode extends BlockedCall
{
  public AssignmentNode(String text, String subject, String qualifier, Annotated attribute)
  {
    super(text, subject, qualifier, attribute);
  }
}
