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

  /** Makes the rule, of the kind named, the menu's rule to be placed: in place of the replaced rule when that is the item's. */
  public static void start(RuleEditMenu menu, RuleOwner owner, RuleTreeView tree, String kind,
                           RuleElement rule, RuleElement replaced)
  {
    menu.clearPendingEdit();
    Vector<RuleElement> made = new Vector<RuleElement>();
    made.addElement(rule);
    CounterRule edit = new MergeRuleEdit(owner, menu, tree, new Vector<DisplayState>(), made);
    if (owner.getRules().contains(replaced))
      edit.replace(replaced);
    menu.editor.setRuleKind(kind);
    menu.setPendingEdit(edit, true, false);
  }
}
