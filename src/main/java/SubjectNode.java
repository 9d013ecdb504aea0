/**
 * The level of a bid, or the word that opens a clause.
 */
public class SubjectNode extends Expression
{
  public SubjectNode(String text)
  {
    super(text);
  }

  /** The label under which the subject is shown. */
  public String getLabel() { return text; }
}
