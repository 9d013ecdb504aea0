import java.awt.Point;
import java.util.Vector;

/**
 * The base of the ruleset editor's menus: the menu's items (menuItems, items
 * and talkItems are one list), its editor window (editor and ruleEditor), the
 * view that shows it (view, spinnerSource and talkSettings) and the editor's
 * tree (tree and panel). A click of the view comes to the menu through a
 * PickerRunner. Each menu builds its items under one of the names
 * rebuildMenu and refreshMenu, and handles a click under one of the names
 * handleMouseSelection and onMouseClick; the other name calls it.
 */
public abstract class DialogOptions extends BaseDialog
  implements ClickablePanel, TextStyles, UnderscoreColors, ParagraphStyles
{
  /** The ways in which the steps between bids can be counted. */
  protected static final String[] stepCalculations = {
    "counting every bid", "counting only suit bids"};

  protected EditorContext2 editor;
  protected EditorContext2 ruleEditor;
  protected Vector<TalkItem> talkItems = new Vector<TalkItem>();
  /**
   * All three fields refer to one Vector object. Assigning a new Vector to any one of them stops
   * the sharing.
   */
  protected Vector<TalkItem> menuItems = talkItems;
  protected Vector<TalkItem> items = talkItems;
  protected SpinnerSource view;
  protected SpinnerSource spinnerSource;
  protected SpinnerSource talkSettings;
  protected ItemTree tree;
  protected ItemTree panel;
  /** Whether the menu may change the ruleset. */
  protected boolean editable;

  public DialogOptions(EditorContext2 editor, boolean editable)
  {
    super("", editor, null, null, editor, null);
    this.editor = this.ruleEditor = editor;
    this.editable = editable;
    // The tree and the view are taken from the editor once, when the menu is built. A later change
    // to the editor's fields does not reach the menu, except through setView.
    this.tree = this.panel = editor.getTree();
    this.view = this.spinnerSource = this.talkSettings = editor.getView();
  }

  public void setView(SpinnerSource view)
  {
    // All three names keep pointing at one view, as the constructor sets them.
    this.view = this.spinnerSource = this.talkSettings = view;
  }

  public Vector<TalkItem> getItems()  { return talkItems; }

  /** Builds the menu's items. */
  public void rebuildMenu(String lastUsed)
  {
    // rebuildMenu and refreshMenu call each other, so every menu must override at least one of
    // them. A menu that overrides neither recurses until the stack overflows.
    refreshMenu(lastUsed);
  }

  public void refreshMenu(String text)
  {
    rebuildMenu(text);
  }

  /** Shows the menu's items in the view. */
  public void refreshView(String lastUsed)
  {
    editor.showTalk(talkItems, talkSettings);
  }

  /** Acts on the entry under the point of the view. */
  public void handleMouseSelection(Point point, boolean isLeftClick, boolean isDoubleClick)
  {
    // The same holds for handleMouseSelection and onMouseClick: a menu must override one of the
    // two.
    onMouseClick(point, isLeftClick, isDoubleClick);
  }

  public void onMouseClick(Point point, boolean bringToFront, boolean shiftPressed)
  {
    handleMouseSelection(point, bringToFront, shiftPressed);
  }

  /** An item chosen in the tree becomes the one whose rules the editor shows. */
  public void onSelectionMade(RuleOwner item, boolean typeSelection)
  {
    editor.openItem(item);
  }

  /** A menu of the whole ruleset has no rules to edit: the editor shows the rule's item. */
  public void handleMenuEntry(TalkItem item, boolean isComments)
  {
    editor.redisplay();
  }

  public boolean hasPendingEdit()
  {
    return false;
  }

  /** Drops the rule that waits to be placed; only the rule menus hold one. */
  public void clearPendingEdit()
  {
  }

  /** Only the rule menus hold a rule waiting to be placed: the others drop it. */
  public void setPendingEdit(CounterRule edit, boolean clearOld, boolean rebuildMenu)
  {
    // The edit must not be null. It is cancelled, not kept, because this menu has nowhere to place
    // it.
    edit.cancel();
  }

  public void onTextEntered(String text)
  {
    refreshView(text);
  }

  public void resetState()
  {
    tree.refresh();
  }

  /** The window that opened the editor is told that it closed. */
  public void notifyParentClosed()
  {
  }

  public void saveRuleset()
  {
    GameState ruleset = editor.getRuleset();
    RulesetSaver.save(editor, ruleset, ruleset.getFileName(), ruleset.getFilePath(), null, false);
  }
}
