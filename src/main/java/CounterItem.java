/**
 * A counter: actions that compute a number for a hand, such as its high card
 * points or the length of each suit.
 */
public class CounterItem extends AssessmentItem
{
  public CounterItem(String name)
  {
    super(name);
  }

  /** True when an action counts the suits case by case. */
  public boolean isSuitCounter()
  {
    for (int i = 0; i < rules.size(); i++)
      if (rules.elementAt(i) instanceof Command)
        return true;
    return false;
  }

  @Override
  public String toMarkup()
  {
    return "<counter name=\"" + HtmlUtil.escapeMarkup(name) + "\">"
      + rulesMarkup() + "</counter>";
  }
}
