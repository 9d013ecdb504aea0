/*
 * Exercises the rule editor end to end on a copy of rules/bidding.xml in a temporary directory.
 * The editor is opened as the Rules menu does, its text menu entries are clicked by sending a
 * mouse click at each entry's place in the text pane, the dialogs the entries raise are answered,
 * and then the GameState and the saved file are checked. The static helpers here (settle, find,
 * dialogWith, answer, click, openEditor) are shared with the deal-file and rule-menu tests. Each
 * UI step runs on the event thread and is followed by settle, so the dialogs and menu text it
 * causes are in place before the next lookup.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EditorTest
{
  /** Opens the editor as the Rules menu does, on a copy of the shipped bidding rules. */
  static EditorFrame openEditor(Path dir) throws Exception
  {
    // The static main window survives between tests, so the startup runs only once.
    if (AppContext.mainWindow == null)
      SwingUtilities.invokeAndWait(new StartupTask());
    Files.copy(Paths.get("rules/bidding.xml"), dir.resolve("bidding.xml"));
    GameState rules = RulesetLoader.load(dir.resolve("bidding.xml").toString(), false, null, null, true);
    // A one-element array carries the result out of the lambda, which can not assign a local; the
    // cast below expects an EditorFrame.
    EditorContext2[] editor = new EditorContext2[1];
    SwingUtilities.invokeAndWait(() -> editor[0] = MainFrame.openEditor(rules));
    settle();
    return (EditorFrame) editor[0];
  }

  static void settle() throws Exception
  {
    // The pause gives time for windows and timers a step has started, and the empty invokeAndWait
    // then returns only after the events queued before it have been handled.
    Thread.sleep(400);
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** Clicks the menu entry with the text in the editor's view, as a mouse does. */
  static void click(EditorContext2 editor, String entry) throws Exception
  {
    JTextPane pane = editor.getView().panel;
    SwingUtilities.invokeAndWait(() -> {
      for (TalkItem item : editor.getMenu().getItems())
        if (item.text.equals(entry))
        {
          try
          {
            // The point is taken one character into the entry, then moved one pixel right and
            // three down, so that it falls inside the entry and not on the edge it shares with the
            // text before it.
            Point at = pane.modelToView2D(item.start + 1).getBounds().getLocation();
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0,
              at.x + 1, at.y + 3, 1, false));
          }
          catch (Exception e)
          {
            // modelToView2D throws a checked exception that can not leave the Runnable, so it is
            // rethrown unchecked, and invokeAndWait passes it on to fail the test.
            throw new IllegalStateException(e);
          }
          // Only the first entry with that text is clicked.
          return;
        }
      // An assertion failure on the event thread reaches the test through invokeAndWait.
      fail("no entry " + entry);
    });
    settle();
  }

  /**
   * Searches depth first and returns the first descendant of the type, or null; the container
   * passed in is not itself tested.
   */
  static <T extends Component> T find(Container in, Class<T> type)
  {
    for (Component c : in.getComponents())
    {
      if (type.isInstance(c))
        return type.cast(c);
      if (c instanceof Container && find((Container) c, type) != null)
        return find((Container) c, type);
    }
    return null;
  }

  /** The open dialog that holds a component of the type, or null. */
  static JDialog dialogWith(Class<? extends Component> type)
  {
    // Window.getWindows can also list windows that are hidden or disposed, hence the visibility
    // check; the first match in that list is returned.
    for (Window w : Window.getWindows())
      if (w instanceof JDialog && w.isVisible() && find((JDialog) w, type) != null)
        return (JDialog) w;
    return null;
  }

  /** Types the text into the open dialog and confirms it. */
  static void answer(String text) throws Exception
  {
    JDialog dialog = dialogWith(JTextField.class);
    SwingUtilities.invokeAndWait(() -> {
      find(dialog, JTextField.class).setText(text);
      // The first JButton found depth first is taken as the confirming button, so this relies on
      // that button coming before Cancel.
      find(dialog, JButton.class).doClick();
    });
    settle();
  }

  /** Move takes its two picks; a name that rules use is neither deleted nor renamed, and the ruleset still loads. */
  @Test
  public void moveTakesTwoPicksAndUsedNamesStay(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = openEditor(dir);
    GameState rules = editor.getRuleset();
    click(editor, "Move");
    // Move takes two picks: the item to move, then the item it should follow, so "3 Pass" moves
    // from index 2 to index 1.
    RuleMenuTest.clickTree(editor, rules.groups.elementAt(2)); // 3 Pass
    RuleMenuTest.clickTree(editor, rules.groups.elementAt(0)); // after 1 Opening bids
    assertEquals("3 Pass", rules.groups.elementAt(1).getName());
    // deleteItem gives false for a counter that rules still use.
    assertFalse(rules.deleteItem(rules.findCounter("points")));

    CounterItem extra = new CounterItem("extra");
    rules.counters.addElement(extra);
    // The new counter is used only by an add rule inside "points", and the new assessment only by
    // a use rule in the first group, so each now has a user.
    rules.findCounter("points").getRules().addElement((RuleElement) ExpressionFactory.parseRule("add", "extra", rules));
    AssessmentItem strong = new AssessmentItem("strong");
    rules.assessments.addElement(strong);
    rules.groups.elementAt(0).getRules().addElement((RuleElement) ExpressionFactory.parseRule("use", "use strong", rules));
    assertFalse(rules.deleteItem(extra));
    assertFalse(rules.deleteItem(strong));

    RuleMenuTest.showType(editor, 2);
    click(editor, "Rename");
    RuleMenuTest.clickTree(editor, rules.findCounter("points"));
    // The rename of a used counter is refused, so "points" still exists and the name dialog stays
    // open until Cancel.
    answer("pts");
    assertNotNull(rules.findCounter("points"));
    SwingUtilities.invokeAndWait(() -> DealFilesTest.button(dialogWith(JTextField.class), "Cancel").doClick());
    settle();
    click(editor, "Highlight by word");
    JDialog words = dialogWith(JTextField.class);
    // The dialog is closed through its window-closing event, as the close box would close it.
    SwingUtilities.invokeAndWait(() -> words.dispatchEvent(new WindowEvent(words, WindowEvent.WINDOW_CLOSING)));
    settle();
    click(editor, "Highlight by word"); // not greyed: it opens again
    assertNotNull(dialogWith(JTextField.class));
    answer("spades");

    click(editor, "Configure suit variables");
    EditorContext2 suits = rules.suitVariablesFrame;
    SwingUtilities.invokeAndWait(() -> {
      // Deleting the first suit variable leaves only "best suit", and an information box opens,
      // which is disposed before saving.
      find(suits, JList.class).setSelectedIndex(0);
      DealFilesTest.button(suits, "Delete").doClick();
    });
    settle();
    assertEquals("[best suit]", rules.suitVariables.toString());
    JDialog info = dialogWith(JOptionPane.class);
    SwingUtilities.invokeAndWait(() -> info.dispose());
    click(editor, "Save ruleset");
    SwingUtilities.invokeAndWait(() -> editor.closeWindow());
    // The counter added in code at the start is found in the reloaded file, so the save writes
    // changes not made through the menu.
    assertNotNull(RulesetLoader.load(dir.resolve("bidding.xml").toString(), false, null, null, true).findCounter("extra"));
  }

  @Test
  public void addGroupSaveAndSaveAsText(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = openEditor(dir);
    GameState rules = editor.getRuleset();
    click(editor, "Add a new main group");
    answer("4 Slam tries");
    assertEquals("4 Slam tries", rules.groups.lastElement().getName());
    // Adding a group marks the ruleset as modified, and saving clears the mark.
    assertTrue(rules.isModified());

    click(editor, "Save ruleset");
    GameState loaded = RulesetLoader.load(dir.resolve("bidding.xml").toString(), false, null, null, true);
    assertEquals("4 Slam tries", loaded.groups.lastElement().getName());
    assertFalse(rules.isModified());

    click(editor, "Save ruleset as a text file");
    answer("bidding.txt");
    String text = new String(Files.readAllBytes(dir.resolve("bidding.txt")));
    // The text file holds each rule as a plain sentence.
    assertTrue(text.contains("if points is from 12 to 21 then bid 1 clubs"), text);
    SwingUtilities.invokeAndWait(() -> editor.closeWindow());
  }

  @Test
  public void greyedEntryExplainsItself(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = openEditor(dir);
    click(editor, "Edit saved variable usage");
    JDialog box = dialogWith(JOptionPane.class);
    assertNotNull(box);
    assertTrue(find(box, JOptionPane.class).getMessage().toString()
      .startsWith("Information about variables being set or tested is not being saved"));
    // The greyed entry only shows why it is greyed and opens no variable usage frame.
    assertNull(editor.getRuleset().variableUsageFrame);
    SwingUtilities.invokeAndWait(() -> { box.dispose(); editor.closeWindow(); });
  }

  @Test
  public void textSizeSpinnerSetsTheMenuTextSize(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = openEditor(dir);
    // Setting the spinner changes both the stored text size and the font of the menu pane.
    SwingUtilities.invokeAndWait(() -> editor.getView().spinner.setValue(20));
    assertEquals(20, editor.getView().textSize.intValue());
    assertEquals(20, editor.getView().panel.getFont().getSize());
    SwingUtilities.invokeAndWait(() -> editor.closeWindow());
  }
}
