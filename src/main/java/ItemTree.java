import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree of a ruleset editor: the main groups, the assessments or the
 * counters of the ruleset, as its group type says, each with its rules in
 * words. Choosing an item shows it in the editor, or, while a menu asks for
 * one, tells the menu; a double click (or, with that option, a right click)
 * on a rule hands it to the menu to be edited.
 */
public class ItemTree extends JTree
{
  public static final long serialVersionUID = 1L;

  protected EditorContext2 editor;
  protected GameState ruleset;
  /**
   * setGroupType stores only these three literals, and shownItems and refresh compare groupType
   * against them with ==. Assign groupType only through setGroupType.
   */
  protected String groupType = "MainGroups";
  /**
   * Written by the treeSelection thread and read on the event thread.
   */
  protected volatile boolean selecting;
  /**
   * An empty array highlights nothing.
   */
  protected String[] highlightWords = new String[0];

  public ItemTree(EditorContext2 editor)
  {
    super(new DefaultTreeModel(new DefaultMutableTreeNode("")));
    this.editor = editor;
    setCellRenderer(new DefaultTreeCellRenderer()
    {
      public static final long serialVersionUID = 1L;

      @Override
      public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
          boolean expanded, boolean leaf, int row, boolean focus)
      {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
        Object shown = ((DefaultMutableTreeNode) value).getUserObject();
        if (shown instanceof RuleOwner)
          setText(itemText((RuleOwner) shown));
        else if (shown instanceof RuleElement)
        {
          String words = ruleWords((RuleElement) shown);
          boolean marked = false;
          for (String word : highlightWords)
            marked |= word.length() > 0 && words.toLowerCase().contains(word.toLowerCase());
          setText("<html>" + ((RuleElement) shown).lineNumber + ". "
            + (marked ? "<font color=red><b>" + words + "</b></font>" : words) + "</html>");
        }
        else if (shown instanceof CounterRule)
        {
          CounterRule pending = (CounterRule) shown;
          // A pending rule that is not at top level is merged into the next rule. One with
          // replaced set takes that rule's place. Otherwise it is new.
          setText("<html><font color=blue><b>" + (!pending.isAtTopLevel() ? "Merged into the next rule: "
            : pending.replaced != null ? "In place of rule " + pending.replaced.lineNumber + ": " : "New: ")
            + ruleWords(pending.rule) + "</b></font></html>");
        }
        return this;
      }
    });
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        TreePath path = getPathForLocation(e.getX(), e.getY());
        if (path != null)
          chosen((DefaultMutableTreeNode) path.getLastPathComponent(), e);
      }
    });
  }

  public void showRuleset(GameState ruleset)
  {
    this.ruleset = ruleset;
    refresh();
  }

  /** "MainGroups", "Assessments" or "Counters". */
  public String getGroupType()
  {
    return groupType;
  }

  public void setGroupType(String type)
  {
    // Any other string falls back to "MainGroups".
    groupType = type.equals("Assessments") ? "Assessments"
      : type.equals("Counters") ? "Counters" : "MainGroups";
    refresh();
  }

  /** The next item chosen is handed to the editor's menu. */
  public void enableSelection()
  {
    selecting = true;
  }

  /** Ends any choosing and highlighting and shows the whole tree again. */
  public void resetView()
  {
    selecting = false;
    highlightWords = new String[0];
    refresh();
  }

  /** Highlights the rules whose words hold any of the given words. */
  public void setHighlightWords(String words)
  {
    // Trimming first keeps a leading space from giving an empty first word.
    highlightWords = words.trim().split("\\s+");
    repaint();
  }

  /** A rule in words, as HTML: "if" tests one a line unless they are shown compactly. */
  public String ruleWords(RuleElement rule)
  {
    Vector<TalkItem> words = new Vector<TalkItem>();
    BidExplanationFormatter.describeRule(ruleset, rule, words);
    StringBuilder text = new StringBuilder();
    for (TalkItem word : words)
    {
      // The text goes into the renderer's HTML, so newlines are dropped and markup is escaped. The
      // <br> is added after escaping, so it stays a live tag.
      String t = HtmlUtil.escapeMarkup(word.text.replace("\n", ""));
      // With compactIfs off, " and " and " then " items of kind 91 start a new indented line.
      if (!AppContext.options.compactIfs && word.kind == 91 && (t.equals(" and ") || t.equals(" then ")))
        t = "<br>&nbsp;&nbsp;&nbsp;" + t.trim() + " ";
      text.append(t);
    }
    return text.toString();
  }

  protected Vector<? extends RuleOwner> shownItems()
  {
    return groupType == "Assessments" ? ruleset.assessments
      : groupType == "Counters" ? ruleset.counters : ruleset.groups;
  }

  /** The text under which an item is shown. */
  protected String itemText(RuleOwner item)
  {
    String text = item.getTitle();
    if (item instanceof GroupItem && ((GroupItem) item).selector != null)
    {
      String selector = ((GroupItem) item).selector;
      text += " (selector: " + selector + ")";
      if (AppContext.options.showSelectorErrors && ruleset.findAssessment(selector) == null)
        text += " - no assessment has this name";
    }
    return text;
  }

  /** Adds the item's rules, and where it is used when that is shown. */
  protected void addChildren(DefaultMutableTreeNode node, RuleOwner item)
  {
    // Called before each rule, so a pending rule placed at the selected rule shows above it. The
    // call with null after the loop covers a place at the end.
    for (RuleElement rule : item.getRules())
    {
      addPending(node, item, rule);
      node.add(new DefaultMutableTreeNode(rule));
    }
    addPending(node, item, null);
    boolean where = AppContext.options.showWhereUsed
      || (item instanceof CounterItem ? AppContext.options.showWhereCountersUsed
          : item instanceof AssessmentItem && AppContext.options.showWhereAssessmentsUsed);
    if (where && !(item instanceof GroupItem))
      for (String use : whereUsed(ruleset, item.getName()))
        node.add(new DefaultMutableTreeNode(use));
  }

  /** Adds the rule that waits to be placed when its place is before the rule (null: at the end). */
  private void addPending(DefaultMutableTreeNode node, RuleOwner item, RuleElement at)
  {
    SpinnerSource view = editor.getView();
    // Shown only when this item and this rule are the view's selection and the menu is a
    // RuleEditMenu holding a pending edit.
    if (item == view.selectionOwner && at == view.selection && editor.getMenu() instanceof RuleEditMenu
        && ((RuleEditMenu) editor.getMenu()).pendingEdit != null)
      node.add(new DefaultMutableTreeNode(((RuleEditMenu) editor.getMenu()).pendingEdit));
  }

  /** The rules and counter actions that name the counter, assessment or variable, other than its own, and the groups it selects. */
  protected static Vector<String> whereUsed(GameState ruleset, String name)
  {
    // Apostrophes count as word characters, so "Stopper" matches neither "Stoppers" nor
    // "Stopper's". Matching ignores case. The name is quoted, so regex characters in it are
    // literal. A name directly after "high card " is not counted.
    Pattern named = Pattern.compile("(?<![\\w'])(?<!high card )" + Pattern.quote(name) + "(?![\\w'])", Pattern.CASE_INSENSITIVE);
    Vector<RuleOwner> owners = new Vector<RuleOwner>();
    owners.addAll(ruleset.groups);
    owners.addAll(ruleset.assessments);
    owners.addAll(ruleset.counters);
    Vector<String> uses = new Vector<String>();
    for (RuleOwner owner : owners)
    {
      if (owner instanceof GroupItem && name.equals(((GroupItem) owner).selector))
        uses.addElement("selects the main group " + owner.getName());
      for (RuleElement rule : owner.getRules())
        if (!(rule instanceof RuleReference) && (owner instanceof GroupItem || !owner.getName().equalsIgnoreCase(name))
            && named.matcher(rule.toPlainText()).find())
          uses.addElement("used in " + owner.getName() + ", rule " + rule.lineNumber);
    }
    // isUsed relies on this exact text. Real entries start with "selects" or "used in", so they
    // never equal it.
    if (uses.size() == 0)
      uses.addElement("not used");
    return uses;
  }

  /** True when a rule, a counter action or a group's selector names the item: without it they would not load. */
  protected static boolean isUsed(GameState ruleset, String name)
  {
    return !whereUsed(ruleset, name).contains("not used");
  }

  /** Builds the tree again from the ruleset. */
  public void refresh()
  {
    // Can be called from worker threads; the tree is rebuilt only on the event thread.
    if (!SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeLater(() -> refresh());
      return;
    }
    // Nothing is shown until showRuleset has been called.
    if (ruleset == null)
      return;
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(
      groupType == "Assessments" ? "Assessments" : groupType == "Counters" ? "Counters" : "Main groups");
    for (RuleOwner item : shownItems())
    {
      item.refreshState();
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(item);
      addChildren(node, item);
      root.add(node);
    }
    // A new model loses all expansion, so every row is opened again, including rows added while
    // expanding.
    setModel(new DefaultTreeModel(root));
    for (int row = 0; row < getRowCount(); row++)
      expandRow(row);
  }

  /** A node of the tree was clicked. */
  protected void chosen(DefaultMutableTreeNode node, MouseEvent e)
  {
    if (node.getUserObject() instanceof RuleElement)
    {
      // With rightMouseEdits on, a right click edits; otherwise a double click does.
      boolean edit = AppContext.options.rightMouseEdits ? SwingUtilities.isRightMouseButton(e)
        : e.getClickCount() == 2;
      DialogOptions menu = editor.getMenu();
      if (edit && menu != null)
      {
        TalkItem item = new TalkItem(ruleWords((RuleElement) node.getUserObject()));
        item.rule = (RuleElement) node.getUserObject();
        // Handed to the menu on a thread of its own, so the event thread is not held while the
        // menu handles it.
        new Thread(() -> menu.handleMenuEntry(item, false), "ruleEntry").start();
      }
      return;
    }
    if (!(node.getUserObject() instanceof RuleOwner))
      return;
    RuleOwner item = (RuleOwner) node.getUserObject();
    DialogOptions menu = editor.getMenu();
    if (selecting && menu != null)
    {
      // Cleared before the thread starts, so a click in the meantime opens the item instead of
      // handing it over again.
      selecting = false;
      new Thread(() -> {
        // Any button but the right one passes true.
        menu.onSelectionMade(item, !SwingUtilities.isRightMouseButton(e));
        // Stays on only while an EditorTalkSet is moving, so a move takes a further pick.
        selecting = menu instanceof EditorTalkSet && ((EditorTalkSet) menu).isMoving();
        editor.redisplayLater();
      }, "treeSelection").start();
    }
    else
      editor.openItem(item);
  }
}
