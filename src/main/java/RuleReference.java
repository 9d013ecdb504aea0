/**
 * A comment among the rules of a group, an assessment or a counter.
 */
public class RuleReference extends RuleElement
{
  private String comment;

  public RuleReference(String comment)
  {
    this.comment = comment;
  }

  public String getComment()             { return comment; }
  public void setComment(String comment) { this.comment = comment; }

  public String toPlainText()
  {
    return "Comment: " + comment;
  }

  public String toMarkup(String markup)
  {
    return markup + "<comment>" + HtmlUtil.escapeMarkup(comment) + "</comment>";
  }

  /** A comment takes no part in bidding or playing. */
  public void execute(EditorContext currentFrame, RenderState renderState)
  {
  }
}
