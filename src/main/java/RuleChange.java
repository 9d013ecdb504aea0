import java.util.Vector;

/**
 * A counter action of the counter menu to be placed. Its value is asked for
 * first, in the rule dialog.
 */
public class RuleChange extends CounterRule
{
  public RuleChange(RuleOwner owner, RuleElement selection, RuleTreeView anchor,
                    Vector<?> predicates, Vector<?> actions)
  {
    super(owner, anchor.editor, selection, (RuleElement) actions.elementAt(0), predicates);
    editor.openRuleDialog("Write a new rule - " + editor.getRuleKind(), editor.getRuleset(), owner,
      anchor, (RuleEditMenu) editor.getMenu(), null, rule, null, null);
  }
}
