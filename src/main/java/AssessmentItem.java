/**
 * An assessment: conclusion rules that say whether it holds for a hand, and
 * the name under which its negation reads.
 */
public class AssessmentItem extends RuleOwner
{
  public String notName;
  public boolean notNameUserSet;

  public AssessmentItem(String name)
  {
    super(name);
    notName = "not " + name;
    notNameUserSet = false;
  }

  public String toMarkup()
  {
    String not = notNameUserSet
      ? " notName=\"" + HtmlUtil.escapeMarkup(notName) + "\"" : "";
    return "<assessment name=\"" + HtmlUtil.escapeMarkup(name) + "\"" + not + ">"
      + rulesMarkup() + "</assessment>";
  }
}
