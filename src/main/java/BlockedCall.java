/**
 * The number of things of a qualifier with a suit attribute.
 */
public class BlockedCall extends Expression
{
  private String subject;
  private String qualifier;
  private Annotated attribute;

  /**
   * subject, qualifier and attribute are stored as passed; none is checked or parsed here.
   */
  public BlockedCall(String text, String subject, String qualifier, Annotated attribute)
  {
    super(text);
    this.subject = subject;
    this.qualifier = qualifier;
    this.attribute = attribute;
  }

  public String getSubject()      { return subject; }
  public String getQualifier()    { return qualifier; }
  public Annotated getAttribute() { return attribute; }

  /**
   * Reads through attribute, so it throws NullPointerException on a node built with a null
   * attribute, where getAttribute would just return null.
   */
  public String getAttributeText() { return attribute.getText(); }
}
