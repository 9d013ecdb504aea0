/**
 * A main group of a ruleset: rules tried in order when a player bids or
 * plays, used only while its selector assessment (if any) holds.
 */
public class GroupItem extends RuleOwner
{
  public String selector;

  public GroupItem(String name, String selector)
  {
    super(name);
    this.selector = selector;
  }

  public String toMarkup()
  {
    String sel = selector == null ? ""
      : " selector=\"" + HtmlUtil.escapeMarkup(selector) + "\"";
    return "<group name=\"" + HtmlUtil.escapeMarkup(name) + "\"" + sel + ">"
      + rulesMarkup() + "</group>";
  }
}
