/**
 * A counter action that adds a value to the counter.
 */
public class BiddingContext extends RuleElement
{
  /** The value the action applies to the counter. */
  public ParseContext term;

  public BiddingContext(ParseContext parseContext)
  {
    term = parseContext;
  }

  /** The word in which the action reads in plain text. */
  protected String verb()   { return "Add"; }

  /** The call type of the running total: 1 add, 2 subtract, 3 multiply, 4 divide. */
  protected int callType()  { return 1; }

  protected String tag()    { return "add"; }

  @Override
  public String toString()
  {
    return indent + verb() + ": " + term.toText();
  }

  public String toPlainText()
  {
    return verb() + ": " + term.toText();
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    // The call type holds only for this one term and is set back to 1 (add) afterwards. A
    // subclass's type therefore never carries over to a later action.
    renderState.auction.callType = callType();
    term.applyTo(renderState.auction);
    renderState.modified = true;
    renderState.auction.callType = 1;
  }

  public String toMarkup(String markup)
  {
    // The tag name comes from tag(); only the term text is escaped.
    return markup + "<" + tag() + ">" + HtmlUtil.escapeMarkup(term.toText()) + "</" + tag() + ">";
  }
}
