import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * The ruleset editor: the tree of the ruleset's main groups, assessments or
 * counters with their rules in words, and the view of the menu that edits
 * them. Its other kinds list the conventions and selections, or the counter
 * views, of a bidding ruleset.
 */
public class EditorFrame extends EditorContext2
{
  public static final long serialVersionUID = 1L;
  private static final String[] TYPES = {"MainGroups", "Assessments", "Counters"};
  private static final String[] TYPE_NAMES = {"Main groups", "Assessments", "Counters"};

  /** The menu of the whole ruleset, that the view shows when no item is open. */
  protected EditorTalkSet rulesetMenu;

  /** The editor of a ruleset, opened from the Rules menu. */
  public EditorFrame(EditorContext2 owner, GameState ruleset)
  {
    super(owner, ruleset, "");
    tree = new RuleTreeView(this);
    tree.showRuleset(ruleset);
    ruleset.editor = this;
    listenToView();
    rulesetMenu = new EditorTalkSet(this, ruleset, true);
    setTitle();
  }

  /** The frame of a bidding ruleset's configurations, conventions and selections. */
  public EditorFrame(EditorContext2 owner, GameState ruleset, Vector<String> configs,
                     Vector<String> conventions, Vector<String> selections)
  {
    super(owner, ruleset, "Conventions and selections");
    addList("Configurations", configs);
    addList("Conventions", conventions);
    addList("Selections", selections);
  }

  /** The frame of the counters that views of the counters show. */
  public EditorFrame(EditorContext2 owner, GameState ruleset, EditorContext parentWindow)
  {
    super(owner, ruleset, "Counter views");
    addList("Counters shown in counter views", ruleset.counterViews);
  }

  @Override
  protected void build(boolean withSpinner)
  {
    if (tree == null)
    {
      super.build(withSpinner);
      return;
    }
    JComboBox<String> type = new JComboBox<String>(TYPE_NAMES);
    type.addActionListener(e -> {
      tree.setGroupType(TYPES[type.getSelectedIndex()]);
      closeItem();
    });
    JPanel top = new JPanel(new BorderLayout());
    top.add(type, BorderLayout.WEST);
    if (withSpinner)
    {
      JPanel size = new JPanel();
      size.add(new JLabel("Text size"));
      size.add(view.spinner);
      top.add(size, BorderLayout.EAST);
    }
    JScrollPane menuView = new JScrollPane(view.panel);
    menuView.setPreferredSize(new Dimension(380, 520));
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), menuView);
    split.setResizeWeight(0.6);
    getContentPane().add(top, BorderLayout.NORTH);
    getContentPane().add(split, BorderLayout.CENTER);
    setPreferredSize(new Dimension(1000, 600));
    pack();
    setLocationRelativeTo(owner);
    SettingsFile.place(this, SettingsFile.EDIT_LOC_OPEN);
    setMenu(rulesetMenu);
    setVisible(true);
  }

  /** Shows the menu of the whole ruleset again. */
  public void closeItem()
  {
    if (menu != null && menu != rulesetMenu)
      menu.clearPendingEdit();
    rulesetMenu.resetState();
    setMenu(rulesetMenu);
  }
}
