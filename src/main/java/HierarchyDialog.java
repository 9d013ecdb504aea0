import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.HashSet;
import java.util.LinkedHashSet;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Shows the hierarchy of a main group or an assessment: its selector, the
 * assessments and counters that its rules test, run or count, what those
 * use in turn, and, for an assessment, where it is used.
 */
public class HierarchyDialog extends BaseDialog
{
  private GameState ruleset;
  /**
   * Names whose uses were already expanded. This stops assessments that run each other from
   * recursing without end, and lists each name's uses only once.
   */
  private HashSet<String> shown = new HashSet<String>();

  public HierarchyDialog(RuleOwner item, GameState ruleset, boolean isAssessment)
  {
    super("Hierarchy of " + item.getName(), ruleset.editor, null, new Dimension(560, 440),
      ruleset.editor, null);
    this.ruleset = ruleset;
    DefaultMutableTreeNode top = new DefaultMutableTreeNode(item.getTitle());
    // The selector is resolved like any other name, so a selector naming an assessment also lists
    // what that assessment uses.
    if (item instanceof GroupItem && ((GroupItem) item).selector != null)
      addName(top, "selected by", ((GroupItem) item).selector);
    addUses(top, item);
    if (isAssessment)
    {
      DefaultMutableTreeNode uses = new DefaultMutableTreeNode("where it is used");
      for (String use : ItemTree.whereUsed(ruleset, item.getName()))
        uses.add(new DefaultMutableTreeNode(use));
      top.add(uses);
    }
    JTree tree = new JTree(top);
    // Each expandRow adds rows and getRowCount is read again on every pass, so nested rows are
    // expanded too and the whole tree opens.
    for (int row = 0; row < tree.getRowCount(); row++)
      tree.expandRow(row);
    constraints.gridx = constraints.gridy = 0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.weightx = constraints.weighty = 1;
    contentPanel.add(new JScrollPane(tree), constraints);
    constraints.gridy = 1;
    constraints.fill = GridBagConstraints.NONE;
    constraints.weighty = 0;
    contentPanel.add(new ActionButton(this, " Close "), constraints);
    ActionDispatcher.run(ruleset.editor, this);
  }

  /** Adds a node for each name that the item's rules test, run or count. */
  private void addUses(DefaultMutableTreeNode node, RuleOwner item)
  {
    // Keeps the order in which uses were first met and drops repeats. Two rules testing the same
    // counter give one node.
    LinkedHashSet<String> uses = new LinkedHashSet<String>();
    for (RuleElement rule : item.getRules())
    {
      for (DisplayState condition : rule.conditions)
        uses.add("tests " + (condition.getSource() instanceof ChangeCall
          ? ((ChangeCall) condition.getSource()).getCounterName() : condition.getLeftText()));
      if (rule instanceof UseRule)
        uses.add("runs " + ((UseRule) rule).getAssessment());
      if (rule instanceof BiddingContext && ((BiddingContext) rule).term.getTermKind() == ParseContext.COUNTER)
        uses.add("counts " + ((BiddingContext) rule).term.toText());
    }
    // Splits at the first space. "tests high card points" gives the verb "tests" and the name
    // "high card points".
    for (String use : uses)
      addName(node, use.substring(0, use.indexOf(' ')), use.substring(use.indexOf(' ') + 1));
  }

  /** Adds the named counter, assessment, variable or fact, with what it uses when not shown yet. */
  private void addName(DefaultMutableTreeNode node, String verb, String name)
  {
    // Counters are looked up before assessments, so when both have the name it is shown as the
    // counter.
    RuleOwner named = ruleset.findCounter(name) != null ? ruleset.findCounter(name) : ruleset.findAssessment(name);
    DefaultMutableTreeNode child = new DefaultMutableTreeNode(verb + " "
      + (named instanceof CounterItem ? "the counter " : named != null ? "the assessment " : "") + name);
    node.add(child);
    // A name already shown still gets its node, but without children.
    if (named != null && shown.add(named.getName()))
      addUses(child, named);
  }
}
