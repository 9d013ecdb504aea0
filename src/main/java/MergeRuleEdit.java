import java.util.Vector;

/**
 * A rule of a rule menu to be placed: a setting that the menu made, or a
 * rule or comment written in its dialogs, with the conditions given.
 */
public class MergeRuleEdit extends CounterRule
{
  public MergeRuleEdit(RuleOwner owner, RuleEditMenu menu, RuleTreeView tree,
                       Vector<?> selectors, Vector<?> settings)
  {
    super(owner, menu.editor, tree.lastSelectedRule, (RuleElement) settings.elementAt(0), selectors);
  }
}
