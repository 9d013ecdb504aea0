import java.util.Vector;

/**
 * The base of the rules and counter actions of a ruleset: each is one
 * element of the ruleset's markup and one line of the editor.
 */
public abstract class RuleElement implements TextContext, Annotated, Cloneable
{
  /** The conditions that must all hold for the rule to act. */
  public Vector<DisplayState> conditions = new Vector<DisplayState>();
  public String indent = "";
  public int lineNumber;

  /** The rule as one line of plain text, as the rule language reads it. */
  public abstract String toPlainText();

  /** The markup appended to the given markup. */
  public abstract String toMarkup(String markup);

  /** Does what the rule or action does, for the player of the state. */
  public abstract void execute(EditorContext currentFrame, RenderState renderState);

  public String toHtml()
  {
    return HtmlUtil.encodeHtml(toPlainText());
  }

  /** True when every condition of the rule holds for the state's player. */
  public boolean holds(RenderState renderState)
  {
    for (DisplayState condition : conditions)
      if (!renderState.test(condition))
        return false;
    return true;
  }

  /** "if A and B then " for the conditions, or nothing. */
  protected String conditionText()
  {
    if (conditions.size() == 0)
      return "";
    String text = "if ";
    for (int i = 0; i < conditions.size(); i++)
      text += (i > 0 ? " and " : "") + conditions.elementAt(i).getText();
    return text + " then ";
  }

  protected String element(String markup, String tag)
  {
    return markup + "<" + tag + ">" + HtmlUtil.escapeMarkup(toPlainText()) + "</" + tag + ">";
  }

  protected Object duplicate()
  {
    try
    {
      RuleElement copy = (RuleElement) clone();
      copy.conditions = new Vector<DisplayState>(conditions);
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public String getText()  { return toPlainText(); }
  public String getKind()  { return getClass().getName(); }
  public String describe() { return toPlainText(); }

  @Override
  public String toString()
  {
    return indent + toPlainText();
  }
}
