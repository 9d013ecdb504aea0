import java.util.Vector;

/**
 * A rule to be placed that runs the assessment that the first condition
 * given tests, without checking what it concludes.
 */
public class UseRuleEdit extends CounterRule
{
  public UseRuleEdit(RuleOwner owner, RuleEditMenu menu, RuleTreeView tree,
                     Vector<?> selectors, Vector<?> conditions)
  {
    super(owner, menu.editor, tree.lastSelectedRule,
      new UseRule(((DisplayState) conditions.elementAt(0)).getLeftText()), selectors);
  }
}
