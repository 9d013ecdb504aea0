import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The tree of a ruleset editor as the rule menus use it: it keeps the rule
 * chosen last, by which a new rule is placed.
 */
public class RuleTreeView extends ItemTree
{
  public static final long serialVersionUID = 1L;

  public RuleElement lastSelectedRule;

  public RuleTreeView(EditorContext2 editor)
  {
    super(editor);
  }

  @Override
  protected void chosen(DefaultMutableTreeNode node, MouseEvent e)
  {
    if (node.getUserObject() instanceof RuleElement)
      lastSelectedRule = (RuleElement) node.getUserObject();
    super.chosen(node, e);
  }
}
