import java.util.Vector;

/**
 * A rule of a rule menu waiting to be placed in an item's rules: at one of
 * the places of the list (before a rule, or at the end), or merged into a
 * rule that does the same, which then takes its conditions too. Commit puts
 * it there; cancel leaves the ruleset as it was. While it waits, the
 * editor's view holds the item and the rule at its place.
 */
public abstract class CounterRule
{
  protected RuleOwner owner;
  protected EditorContext2 editor;
  protected RuleElement rule;
  /** The rule that the new one replaces, or null. */
  protected RuleElement replaced;
  /** The other rules that do the same as the new one, into which it may be merged. */
  protected Vector<RuleElement> matches = new Vector<RuleElement>();
  protected boolean merged;
  /** The place among the rules (top level), and among the matches (merged). */
  protected int place;
  protected int match;

  /** A new rule with the conditions added, placed after the selected rule of the item, else at the end. */
  protected CounterRule(RuleOwner owner, EditorContext2 editor, RuleElement selected,
                        RuleElement rule, Vector<?> conditions)
  {
    this.owner = owner;
    this.editor = editor;
    for (Object condition : conditions)
      rule.conditions.addElement((DisplayState) condition);
    place = owner.getRules().contains(selected) ? owner.getRules().indexOf(selected) + 1 : owner.size();
    setRule(rule);
  }

  /** The new rule replaces the old one, at its place. */
  public void replace(RuleElement old)
  {
    replaced = old;
    place = owner.getRules().indexOf(old);
    setRule(rule);
  }

  /** Sets the rule to be placed and finds the rules it may be merged into. */
  public void setRule(RuleElement rule)
  {
    this.rule = rule;
    matches.clear();
    for (RuleElement other : others())
      if (rule.conditions.size() > 0 && other.getClass() == rule.getClass() && result(other).equals(result(rule)))
        matches.addElement(other);
    merged = merged && matches.size() > 0;
    match = 0;
    show();
  }

  /** What a rule does, without its conditions. */
  private static String result(RuleElement rule)
  {
    return rule.toPlainText().substring(rule.conditionText().length());
  }

  /** The item's rules but the one replaced. */
  private Vector<RuleElement> others()
  {
    Vector<RuleElement> others = new Vector<RuleElement>(owner.getRules());
    others.removeElement(replaced);
    return others;
  }

  /** Puts the item and the rule at the place (the one merged into, or the one the new rule goes before) in the view. */
  private void show()
  {
    Vector<RuleElement> others = others();
    editor.getView().selectionOwner = owner;
    editor.getView().selection = merged ? matches.elementAt(match)
      : place < others.size() ? others.elementAt(place) : null;
  }

  public int getLocationCount()  { return merged ? matches.size() : others().size() + 1; }
  public int getLocationIndex()  { return (merged ? match : place) + 1; }

  public void moveUp()
  {
    if (merged)
      match = Math.max(0, match - 1);
    else
      place = Math.max(0, place - 1);
    show();
  }

  public void moveDown()
  {
    if (merged)
      match = Math.min(matches.size() - 1, match + 1);
    else
      place = Math.min(others().size(), place + 1);
    show();
  }

  public void merge()
  {
    merged = matches.size() > 0;
    show();
  }

  public void moveToTopLevel()
  {
    merged = false;
    show();
  }

  public void addAtTop()                { moveToTopLevel(); }
  public boolean isAtTopLevel()         { return !merged; }
  public boolean hasMergeOption()       { return matches.size() > 0; }
  public boolean canAddAtTopLevel()     { return hasMergeOption(); }
  public boolean canMerge()             { return hasMergeOption() && !merged; }
  public boolean hasNoMatches()         { return matches.size() == 0; }
  public boolean noOtherMatches()       { return hasNoMatches(); }

  /** Puts the rule in its place, or its new conditions into the rule it is merged into. */
  public void commit()
  {
    if (merged)
    {
      RuleElement into = matches.elementAt(match);
      Vector<String> held = new Vector<String>();
      for (DisplayState condition : into.conditions)
        held.addElement(condition.getText());
      for (DisplayState condition : rule.conditions)
        if (!held.contains(condition.getText()))
          into.conditions.addElement(condition);
      owner.removeRule(replaced);
    }
    else
    {
      owner.removeRule(replaced);
      owner.getRules().insertElementAt(rule, place);
    }
    owner.refreshState();
    cancel();
  }

  /** Leaves the rules as they are and clears the view. */
  public void cancel()
  {
    editor.getView().selection = null;
    editor.getView().selectionOwner = null;
  }
}
