import java.util.Vector;

/**
 * An item of a ruleset that holds rules: a main group, an assessment or a
 * counter.
 */
public abstract class RuleOwner
{
  protected String name;
  protected Vector<RuleElement> rules = new Vector<RuleElement>();

  public RuleOwner(String name)
  {
    this.name = name;
  }

  public String getName()               { return name; }
  public void setName(String name)      { this.name = name; }

  /** The title under which the item is shown in the editor's tree. */
  public String getTitle()              { return name; }

  public int size()                     { return rules.size(); }
  public RuleElement elementAt(int i)   { return rules.elementAt(i); }
  public Vector<RuleElement> getRules() { return rules; }

  public void addRule(RuleElement rule)
  {
    rules.addElement(rule);
  }

  public void removeRule(RuleElement rule)
  {
    rules.removeElement(rule);
  }

  /** True when this item is the selector of a main group of the ruleset. */
  public boolean isSelectorIn(GameState ruleset)
  {
    // True when the ruleset finds a selector under this item's name.
    return ruleset.findSelector(name) != null;
  }

  /** True when the item's value is taken from the bidding rules. */
  public boolean isSetFromBidding()
  {
    return firstTermIs("set from bidding");
  }

  /** True when the item's value is set by rules in assessments. */
  public boolean isSetFromAssessment()
  {
    return firstTermIs("set from assessment");
  }

  private boolean firstTermIs(String text)
  {
    // Only the first rule is checked, and only when it is a BiddingContext whose term reads
    // exactly as the text.
    return rules.size() > 0 && rules.elementAt(0) instanceof BiddingContext
      && ((BiddingContext) rules.elementAt(0)).term.toText().equals(text);
  }

  /** Numbers the item's rules in the order that they are shown. */
  public void refreshState()
  {
    // Numbers start at 1. Call this again after rules are added or removed, or the numbers go
    // stale.
    for (int i = 0; i < rules.size(); i++)
      rules.elementAt(i).lineNumber = i + 1;
  }

  /** The markup of the item and its rules. */
  public abstract String toMarkup();

  protected String rulesMarkup()
  {
    String markup = "";
    for (int i = 0; i < rules.size(); i++)
      markup = rules.elementAt(i).toMarkup(markup + "\n  ");
    return markup + "\n";
  }

  @Override
  public String toString()
  {
    return getTitle();
  }
}
