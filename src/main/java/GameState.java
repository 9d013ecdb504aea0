import java.util.Vector;

/**
 * A ruleset: the main groups, assessments and counters by which the players
 * bid (rule type 1) or play (rule type 2), with the variables they use.
 */
public class GameState
{
  private int ruleType;
  private boolean modified;
  private String fileName;
  private String filePath;

  public Vector<GroupItem> groups = new Vector<GroupItem>();
  public Vector<AssessmentItem> assessments = new Vector<AssessmentItem>();
  public Vector<CounterItem> counters = new Vector<CounterItem>();

  public Vector<String> booleanVariables = new Vector<String>();
  public Vector<String> suitAttributes = new Vector<String>();
  public Vector<String> suitVariables = new Vector<String>();
  public Vector<String> variableUsage = new Vector<String>();
  public boolean saveVariableUsage;

  /** The bidding system's configurations, conventions and selections, and the counter views. */
  public Vector<String> configs = new Vector<String>();
  public Vector<String> conventions = new Vector<String>();
  public Vector<String> selections = new Vector<String>();
  public Vector<String> counterViews = new Vector<String>();

  /** The editor windows open on the ruleset, one of each kind. */
  public EditorContext2 editor;
  public EditorContext2 suitVariablesFrame;
  public EditorContext2 booleanVariablesFrame;
  public EditorContext2 suitAttributesFrame;
  public EditorContext2 variableUsageFrame;
  public EditorFrame conventionsEditor;
  public EditorFrame viewsEditor;

  /** The words in which rules of this ruleset are told. */
  public Wording wording;
  public Wording names;
  public Wording pronouns;
  public Wording vocabulary;

  public GameState(int ruleType)
  {
    this.ruleType = ruleType;
    wording = new Wording(ruleType);
    // names, pronouns and vocabulary refer to the same Wording object as wording.
    names = pronouns = vocabulary = wording;
    fileName = "";
    filePath = "";
  }

  public int getRuleType()          { return ruleType; }
  public int getRulesType()         { return getRuleType(); }
  /**
   * Rule types 1 and 2 are the only ones recognised. Any other value is neither bidding nor
   * playing rules.
   */
  public boolean isBiddingRules()   { return ruleType == 1; }
  public boolean isPlayingRules()   { return ruleType == 2; }
  public GameState getRuleSet()     { return this; }

  public Vector<String> getConventions() { return conventions; }
  public Vector<String> getSelections()  { return selections; }

  public boolean isModified()       { return modified; }
  public void setModified(boolean m) { modified = m; }

  public String getFileName()       { return fileName; }
  public String getFilePath()       { return filePath; }

  /** Records the file that the ruleset was read from or saved to. */
  public void setFile(java.io.File file)
  {
    fileName = file.getName();
    filePath = file.getAbsoluteFile().getParent();
  }

  public boolean hasCounters()      { return counters.size() > 0; }
  public int getAssessmentCount()   { return assessments.size(); }

  public String getFirstAssessmentName()
  {
    return assessments.size() == 0 ? "" : assessments.elementAt(0).getName();
  }

  public String getFirstBooleanName()
  {
    return booleanVariables.size() == 0 ? "" : booleanVariables.elementAt(0);
  }

  public String getFirstSuitAttributeName()
  {
    return suitAttributes.size() == 0 ? "" : suitAttributes.elementAt(0);
  }

  /** The counters that rules in assessments may set. */
  public Vector<CounterItem> getSettableCounters()
  {
    Vector<CounterItem> settable = new Vector<CounterItem>();
    for (CounterItem counter : counters)
      if (counter.isSetFromAssessment())
        settable.addElement(counter);
    return settable;
  }

  public String getFirstCounterName()
  {
    Vector<CounterItem> settable = getSettableCounters();
    // This is the first counter that assessments may set, not the first counter of all. It is
    // empty when none may be set.
    return settable.size() == 0 ? "" : settable.elementAt(0).getName();
  }

  public CounterItem findCounter(String name)
  {
    // Names match without regard to case, and the first match wins.
    for (CounterItem counter : counters)
      if (counter.getName().equalsIgnoreCase(name))
        return counter;
    return null;
  }

  public AssessmentItem findAssessment(String name)
  {
    for (AssessmentItem assessment : assessments)
      if (assessment.getName().equalsIgnoreCase(name))
        return assessment;
    return null;
  }

  /** The main group whose selector is the named assessment, or null. */
  public GroupItem findSelector(String name)
  {
    for (GroupItem group : groups)
      if (group.selector != null && group.selector.equalsIgnoreCase(name))
        return group;
    return null;
  }

  /**
   * True when the named assessment is a selector, or, unless directOnly,
   * is tested by a selector's rules.
   */
  public boolean isUsedInSelector(String name, boolean directOnly)
  {
    if (findSelector(name) != null)
      return true;
    if (directOnly)
      return false;
    for (GroupItem group : groups)
    {
      AssessmentItem selector = group.selector == null ? null
        : findAssessment(group.selector);
      // The named assessment's own rules are skipped when it is itself a selector. Selectors are
      // compared by identity.
      if (selector != null && selector != findAssessment(name))
        for (RuleElement rule : selector.getRules())
          for (DisplayState condition : rule.conditions)
            if (condition.getLeftText().equalsIgnoreCase(name))
              return true;
    }
    return false;
  }

  private Vector<? extends RuleOwner> listOf(RuleOwner item)
  {
    // Any owner that is neither a counter nor a group is taken to be an assessment.
    if (item instanceof CounterItem)
      return counters;
    if (item instanceof GroupItem)
      return groups;
    return assessments;
  }

  public boolean deleteItem(RuleOwner item)
  {
    // Groups are deleted even while used. Counters and assessments are deleted only when
    // ItemTree.isUsed is false. The ruleset is marked changed only when something was removed.
    boolean removed = (item instanceof GroupItem || !ItemTree.isUsed(this, item.getName()))
      && listOf(item).remove(item);
    if (removed)
      modified = true;
    return removed;
  }

  /** Moves an item to just before or after another of the same list. */
  @SuppressWarnings("unchecked")
  public void moveItem(RuleOwner item, RuleOwner destination, boolean after)
  {
    Vector<RuleOwner> list = (Vector<RuleOwner>) listOf(item);
    // An item moves only within its own list, and only to a destination in that list. It is
    // removed before the index is taken. For example, moving A after C in [A, B, C] gives [B, C]
    // with C at 1, then inserts A at 2, giving [B, C, A].
    if (item == destination || !list.contains(destination) || !list.remove(item))
      return;
    int at = list.indexOf(destination);
    list.insertElementAt(item, after ? at + 1 : at);
    modified = true;
  }

  public boolean hasNumberedGroups()      { return hasNumbers(groups); }
  public boolean hasNumberedAssessments() { return hasNumbers(assessments); }
  public void renumberGroups()            { renumber(groups); }
  public void renumberAssessments()       { renumber(assessments); }

  private static boolean hasNumbers(Vector<? extends RuleOwner> items)
  {
    for (RuleOwner item : items)
      if (item.getName().matches("\\d+ .*"))
        return true;
    return false;
  }

  /** Gives the numbered items the numbers 1, 2, 3 ... in their order. */
  private void renumber(Vector<? extends RuleOwner> items)
  {
    int number = 1;
    for (RuleOwner item : items)
      if (item.getName().matches("\\d+ .*"))
        item.setName((number++) + item.getName().substring(item.getName().indexOf(' ')));
    // The ruleset is marked changed even when no name changed.
    modified = true;
  }
}
