import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * An editor window. As the base of the ruleset editor (EditorFrame) it holds
 * the tree, the view of the menu and the menu; as a configuration frame it
 * lists some of the ruleset's names (suit variables, suit attributes,
 * boolean variables, the saved variable usage) and lets them be edited.
 */
public class EditorContext2 extends JFrame implements Owner, EditorContext
{
  public static final long serialVersionUID = 1L;

  protected EditorContext2 owner;
  protected GameState ruleset;
  protected RuleTreeView tree;
  protected SpinnerSource view = new SpinnerSource();
  protected DialogOptions menu;
  protected PickerHolder pickerHolder = new PickerHolder();
  protected Vector<EditorContext2> childFrames = new Vector<EditorContext2>();
  protected Vector<String> listTitles = new Vector<String>();
  protected Vector<Vector<String>> lists = new Vector<Vector<String>>();
  protected Vector<DefaultListModel<String>> listModels = new Vector<DefaultListModel<String>>();
  protected boolean editorClosed;
  /** The state of the edit in progress, for the history of the editors. */
  public Object editorState;
  /** The kind of the rule being placed, as the menus name it: "bid", "set", "mul", ... */
  protected String ruleKind = "";

  private static final String[][] RULE_KINDS = {
    {"bid", "bid rule"}, {"play", "play rule"}, {"set", "setting"}, {"use", "use of an assessment"},
    {"loop", "count of each case"}, {"add", "addition"}, {"sub", "subtraction"},
    {"mul", "multiplication"}, {"div", "division"}, {"rnd", "rounding"}, {"lim", "limit"}};

  /** A frame that lists the ruleset's suit variables, suit attributes or boolean variables. */
  public EditorContext2(EditorContext2 owner, GameState ruleset, boolean suitVariables,
                        boolean suitAttributes, boolean booleanVariables)
  {
    // When more than one flag is set, suit variables win over suit attributes. With no flag set,
    // the frame lists boolean variables.
    this(owner, ruleset, suitVariables ? "Suit variables" : suitAttributes ? "Suit attributes" : "Boolean variables");
    // The frame edits the ruleset's own Vector, so Add, Rename and Delete change the ruleset
    // directly. The list's title is the frame's title.
    addList(getTitle(), suitVariables ? ruleset.suitVariables
      : suitAttributes ? ruleset.suitAttributes : ruleset.booleanVariables);
  }

  /** A frame that lists the variables set and tested while variable usage is saved. */
  public EditorContext2(EditorContext2 owner, GameState ruleset)
  {
    this(owner, ruleset, "Saved variable usage");
    addList(getTitle(), ruleset.variableUsage);
  }

  protected EditorContext2(EditorContext2 owner, GameState ruleset, String title)
  {
    super(title);
    this.owner = owner;
    this.ruleset = ruleset;
    // The close button does nothing by itself, so every close goes through closeWindow. That frees
    // the ruleset's slot and closes the child frames.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowClosing(WindowEvent e)
      {
        closeWindow();
      }
    });
  }

  /** Adds a list of names that the frame lets be edited. */
  protected void addList(String title, Vector<String> list)
  {
    listTitles.addElement(title);
    lists.addElement(list);
  }

  public GameState getRuleset()         { return ruleset; }
  public RuleTreeView getTree()         { return tree; }
  public SpinnerSource getView()        { return view; }
  public DialogOptions getMenu()        { return menu; }
  public EditorContext2 getEditorPanel() { return this; }

  public void setRuleset(GameState ruleset)
  {
    this.ruleset = ruleset;
  }

  /** The title: the ruleset's file, marked when it has changed. */
  public void setTitle()
  {
    setTitle((ruleset.isBiddingRules() ? "Bidding rules: " : "Playing rules: ")
      + ruleset.getFileName() + (ruleset.isModified() ? " (changed)" : ""));
  }

  /** Builds the frame and shows it, with the view's text size spinner. */
  public void fullInit()
  {
    build(true);
  }

  /** Builds the frame and shows it. */
  public void reducedInit()
  {
    build(false);
  }

  protected void build(boolean withSpinner)
  {
    // The grid has one row, with one column for each list.
    JPanel all = new JPanel(new GridLayout(1, lists.size()));
    for (int i = 0; i < lists.size(); i++)
      all.add(listPanel(i));
    getContentPane().add(all, BorderLayout.CENTER);
    pack();
    setLocationRelativeTo(owner);
    setCursor(null);
    setVisible(true);
  }

  private JPanel listPanel(int index)
  {
    Vector<String> list = lists.elementAt(index);
    DefaultListModel<String> model = new DefaultListModel<String>();
    // Models are added in the order the panels are built. This keeps listModels index i paired
    // with lists index i, which refresh relies on.
    listModels.addElement(model);
    JList<String> shown = new JList<String>(model);
    JTextField name = new JTextField(16);
    shown.addListSelectionListener(e -> {
      // A selection that is cleared, for example by refresh emptying the model, gives null and
      // leaves the text field as it is.
      if (shown.getSelectedValue() != null)
        name.setText(shown.getSelectedValue());
    });
    JButton add = new JButton("Add");
    add.addActionListener(e -> {
      // The name is trimmed, and blank names are ignored. Names already in the list are ignored
      // too, compared with equals and so case-sensitively.
      if (name.getText().trim().length() > 0 && !list.contains(name.getText().trim()))
      {
        list.addElement(name.getText().trim());
        markChanged();
      }
    });
    JButton rename = new JButton("Rename");
    rename.addActionListener(e -> {
      int at = shown.getSelectedIndex();
      if (at >= 0 && name.getText().trim().length() > 0 && !usedByRules(list, at))
      {
        list.setElementAt(name.getText().trim(), at);
        markChanged();
      }
    });
    JButton delete = new JButton("Delete");
    delete.addActionListener(e -> {
      int at = shown.getSelectedIndex();
      if (at >= 0 && !usedByRules(list, at))
      {
        list.removeElementAt(at);
        markChanged();
      }
    });
    JPanel buttons = new JPanel();
    buttons.add(name);
    buttons.add(add);
    buttons.add(rename);
    buttons.add(delete);
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    panel.add(new JLabel(listTitles.elementAt(index)), BorderLayout.NORTH);
    panel.add(new JScrollPane(shown), BorderLayout.CENTER);
    panel.add(buttons, BorderLayout.SOUTH);
    refresh();
    return panel;
  }

  /** True, and says so, when rules name the entry of a list that rules read: without it they would not load. */
  private boolean usedByRules(Vector<String> list, int at)
  {
    // && binds tighter than ||. Only the suit variable, suit attribute and boolean variable lists
    // are checked. Entries of any other list, such as the saved variable usage, are never blocked.
    if (list != ruleset.suitVariables && list != ruleset.suitAttributes && list != ruleset.booleanVariables
        || !ItemTree.isUsed(ruleset, list.elementAt(at)))
      return false;
    MessageBox.showMessage(this, "Info", list.elementAt(at) + " stays while rules use it:\n"
      + String.join("\n", ItemTree.whereUsed(ruleset, list.elementAt(at))), false);
    return true;
  }

  /** Shows again what the frame edits. */
  public void refresh()
  {
    for (int i = 0; i < listModels.size(); i++)
    {
      listModels.elementAt(i).clear();
      for (String name : lists.elementAt(i))
        listModels.elementAt(i).addElement(name);
    }
    if (tree != null)
      tree.refresh();
  }

  /** Marks the ruleset changed and shows it again. */
  public void markChanged()
  {
    ruleset.setModified(true);
    Runnable show = () -> {
      // The ruleset's editor does not call refresh here, because redisplay below refreshes its
      // tree and menu instead.
      if (ruleset.editor != this)
        refresh();
      if (ruleset.editor != null)
        ruleset.editor.redisplay();
    };
    // The display is updated on the Swing thread. It runs at once when already there, and is
    // posted otherwise.
    if (SwingUtilities.isEventDispatchThread())
      show.run();
    else
      SwingUtilities.invokeLater(show);
  }

  /** Shows the items of a menu in the view, with their styles. */
  public void showTalk(Vector<TalkItem> items, SpinnerSource source)
  {
    Runnable show = () -> MenuPanel.render(source.panel, items, AppContext.options.underlineSelectable);
    if (SwingUtilities.isEventDispatchThread())
      show.run();
    else
      SwingUtilities.invokeLater(show);
  }

  public void redisplay(Vector<TalkItem> items, SpinnerSource source) { showTalk(items, source); }
  public void showItems(Vector<TalkItem> items, SpinnerSource source) { showTalk(items, source); }

  /** Builds the menu again and shows it, with the tree. */
  public void redisplay()
  {
    // The title is set only on the ruleset's editor or on a frame with a tree. The list frames
    // keep the title of their list.
    if (ruleset.editor == this || tree != null)
      setTitle();
    if (tree != null)
      tree.refresh();
    if (menu != null)
    {
      // The menu rebuilds its items before they are shown, so the view never shows stale items.
      menu.rebuildMenu("");
      menu.refreshView("");
    }
  }

  /** Shows the window again on the Swing thread. */
  public void redisplayLater()
  {
    SwingUtilities.invokeLater(() -> redisplay());
  }

  /** Makes the menu the one that the view shows, and hands it the clicks of the view. */
  public void setMenu(DialogOptions menu)
  {
    this.menu = menu;
    menu.setView(view);
    redisplay();
  }

  /** Shows the menu of the item whose rules are to be edited: a counter's, or a main group's or assessment's. */
  public void openItem(RuleOwner item)
  {
    // The pending edit is dropped before the menu is replaced, because the new menu does not hold
    // it.
    if (menu != null)
      menu.clearPendingEdit();
    // A CounterItem gets a CounterTalkPanel, and every other item gets a RuleEditMenu.
    setMenu(item instanceof CounterItem ? new CounterTalkPanel(this, ruleset, item, true)
      : new RuleEditMenu(this, ruleset, item, false));
  }

  /** Opens the rule dialog on a new rule of the title's kind, or on the rule to be changed. */
  public void openRuleDialog(String title, GameState ruleset, RuleOwner owner, ItemTree tree,
                             RuleEditMenu menu, EditorContext context, TextContext rule,
                             String varName, String defaultValue)
  {
    // The rule must be a RuleElement, or the cast throws ClassCastException.
    ActionDispatcher.run(this, new RuleDialog(title, ruleset, owner, tree, menu, (RuleElement) rule,
      varName, defaultValue));
  }

  /** The kind of the rule being placed, in words. */
  public String getRuleKind()
  {
    // A known short kind is turned into words, for example "mul" into "multiplication". An unknown
    // kind is returned as it is.
    for (String[] kind : RULE_KINDS)
      if (kind[0].equals(ruleKind))
        return kind[1];
    return ruleKind;
  }

  public String getRuleTypeName()         { return getRuleKind(); }
  public void setRuleKind(String kind)    { ruleKind = kind; }
  public void setEditType(String kind)    { setRuleKind(kind); }

  /** The rule chosen last in the tree, by which a new rule is placed. */
  public RuleElement getSelection()       { return tree.lastSelectedRule; }

  /** The tree in which a new rule is placed. */
  public RuleTreeView getAnchor()         { return tree; }

  /** An item's rules changed: the ruleset is marked changed and shown again. */
  public void onRuleAdded()               { markChanged(); }
  public void updateDisplay()             { markChanged(); }

  /** True once the window is closed. */
  public boolean isFinished()             { return !isDisplayable(); }

  /** Starts a picker that hands the click of the view to the menu. */
  protected void listenToView()
  {
    view.panel.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        // Only one picker runs at a time. A click while pendingPicker is set is ignored.
        if (menu != null && pickerHolder.pendingPicker == null)
          pickerHolder.pendingPicker = PickerRunner.startPicker(menu, e.getPoint(),
            SwingUtilities.isRightMouseButton(e), e.isShiftDown(), pickerHolder);
      }
    });
  }

  public void addChildFrame(EditorContext2 frame)
  {
    childFrames.addElement(frame);
  }

  public void dialogClosed(BaseDialog dialog)
  {
    refresh();
  }

  public void setEditorClosed(boolean closed)
  {
    editorClosed = closed;
  }

  /** Closes the window and the frames it opened, and frees its place in the ruleset, if it has one. */
  public void closeWindow()
  {
    // This loop walks a copy of childFrames. Each child's closeWindow removes that child from this
    // list, and Vector's iterator fails on a list that changes while it is walked.
    for (EditorContext2 child : new Vector<EditorContext2>(childFrames))
      child.closeWindow();
    if (ruleset != null)
    {
      // Each slot is cleared only when it holds this window, so another window registered in that
      // slot stays registered.
      if (ruleset.editor == this)
        ruleset.editor = null;
      if (ruleset.suitVariablesFrame == this)
        ruleset.suitVariablesFrame = null;
      if (ruleset.booleanVariablesFrame == this)
        ruleset.booleanVariablesFrame = null;
      if (ruleset.suitAttributesFrame == this)
        ruleset.suitAttributesFrame = null;
      if (ruleset.variableUsageFrame == this)
        ruleset.variableUsageFrame = null;
      if (ruleset.conventionsEditor == this)
        ruleset.conventionsEditor = null;
      if (ruleset.viewsEditor == this)
        ruleset.viewsEditor = null;
    }
    if (owner != null)
      owner.childFrames.removeElement(this);
    if (menu != null)
      menu.notifyParentClosed();
    WindowRegistry.closed(this);
    // dispose comes last. After it, isFinished is true.
    dispose();
  }
}
