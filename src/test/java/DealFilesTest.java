/*
 * Drives the deal files window through Swing as a user would, on a copy of the sample PBN file in
 * a JUnit temporary directory, so Save writes only to that copy. Each test gets a window from the
 * setup, clicks its buttons on the event thread, types into the name dialog that a click raises,
 * checks the window's DealFile and list, and closes the window afterwards. Every helper runs its
 * UI work with invokeAndWait and then EditorTest.settle, so a dialog opened by a click is showing
 * before dialogWith looks for it. The sample holds four deals, so an added deal lands at index 4.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DealFilesTest
{
  /**
   * JUnit makes a fresh directory for each test and deletes it afterwards, so each test starts
   * from an unchanged copy of the sample.
   */
  @TempDir
  Path dir;
  DealFilesWindow window;

  /** Opens the window as Deals > Deal files does, on a copy of the sample deal file. */
  @BeforeEach
  public void open() throws Exception
  {
    // The main window is static and outlives a test, so the startup runs only once per test run.
    if (AppContext.mainWindow == null)
      SwingUtilities.invokeAndWait(new StartupTask());
    Path file = Files.copy(Paths.get("deals/sample.pbn"), dir.resolve("sample.pbn"));
    // DealFilesWindow.open runs on the event thread, and the result is stored in the field because
    // a lambda may assign a field but not a local.
    SwingUtilities.invokeAndWait(() -> window = DealFilesWindow.open(file.toString()));
    EditorTest.settle();
  }

  @AfterEach
  public void close() throws Exception
  {
    // Each test's window is closed so that dialogWith, which searches every visible window, does
    // not find a dialog left over from an earlier test.
    SwingUtilities.invokeAndWait(() -> window.closeWindow());
  }

  /**
   * Searches depth first through nested containers and returns the first JButton whose trimmed
   * text equals the text, so " Save " matches "Save"; gives null when none matches.
   */
  static JButton button(Container in, String text)
  {
    for (Component c : in.getComponents())
    {
      if (c instanceof JButton && ((JButton) c).getText().trim().equals(text))
        return (JButton) c;
      // A subtree that holds the button is searched twice: once to test for it, and again to
      // return it.
      if (c instanceof Container && button((Container) c, text) != null)
        return button((Container) c, text);
    }
    return null;
  }

  /** Clicks the window's button and gives the name dialog that it opens. */
  JDialog click(String text) throws Exception
  {
    // If no button has the text, button gives null and the click fails with a NullPointerException
    // on the event thread.
    SwingUtilities.invokeAndWait(() -> button(window, text).doClick());
    EditorTest.settle();
    // Gives null when no visible dialog holds a text field, for example when the click opened
    // nothing.
    return EditorTest.dialogWith(JTextField.class);
  }

  /** Puts the text in the dialog's name field and releases the key there, as typing does. */
  static void type(JDialog dialog, String text, int key) throws Exception
  {
    JTextField field = EditorTest.find(dialog, JTextField.class);
    SwingUtilities.invokeAndWait(() -> {
      field.setText(text);
      // The event has no modifiers and an undefined key char, and goes straight to each listener's
      // keyReleased, so the field need not have focus.
      KeyEvent release = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
      for (KeyListener listener : field.getKeyListeners())
        listener.keyReleased(release);
    });
    EditorTest.settle();
  }

  @Test
  public void addedDealIsSavedAndReadBack() throws Exception
  {
    JDialog dialog = click("Add (randomly dealt)");
    assertEquals("Add a new deal (randomly dealt)", dialog.getTitle());
    type(dialog, "Slam try", KeyEvent.VK_ENTER);
    // Enter confirmed the name and the dialog was disposed, which is why it is no longer
    // displayable.
    assertFalse(dialog.isDisplayable());
    DealFile deals = window.getDeals();
    // Four sample deals plus the new one give five, with the new deal at index 4.
    assertEquals(5, deals.size());
    // A deal added here gets "Deal " in front of the typed name in its short name, while Rename
    // stores the typed name as it is.
    assertEquals("Deal Slam try", deals.elementAt(4).shortName);
    // Each list entry shows the 1-based position, the short name and then the title.
    assertEquals("5. Deal Slam try: Deal #5 from sample.pbn",
      EditorTest.find(window, JList.class).getModel().getElementAt(4));

    SwingUtilities.invokeAndWait(() -> button(window, "Save").doClick());
    DealFile read = DealFileOpener.open(null, dir.resolve("sample.pbn").toString(), false);
    assertEquals(5, read.size());
    assertEquals("Deal Slam try", read.elementAt(4).shortName);
    assertEquals(deals.elementAt(4).handsText(), read.elementAt(4).handsText());
    // Deal 1 is checked too, so the save is shown to keep the existing deals as well as the new
    // one.
    assertEquals(deals.elementAt(1).handsText(), read.elementAt(1).handsText());
  }

  @Test
  public void renameChangesNameAndTitle() throws Exception
  {
    // Selecting the second deal makes Rename start from its current name, "2".
    SwingUtilities.invokeAndWait(() -> EditorTest.find(window, JList.class).setSelectedIndex(1));
    JDialog dialog = click("Rename");
    assertEquals("Rename this deal", dialog.getTitle());
    assertEquals("2", EditorTest.find(dialog, JTextField.class).getText());
    type(dialog, "Opening", KeyEvent.VK_ENTER);
    Deal deal = window.getDeals().elementAt(1);
    assertEquals("Opening", deal.shortName);
    assertEquals("Deal Opening", deal.title);
  }

  @Test
  public void emptyNameDisablesTheButton() throws Exception
  {
    JDialog dialog = click("Add (current deal)");
    JButton add = button(dialog, "Add new deal");
    // Backspace on an empty field leaves the add button disabled, and Enter on an empty name adds
    // nothing and keeps the dialog open with its prompt.
    type(dialog, "", KeyEvent.VK_BACK_SPACE);
    assertFalse(add.isEnabled());
    type(dialog, "", KeyEvent.VK_ENTER);
    assertFalse(add.isEnabled());
    assertEquals("Enter name of new deal", EditorTest.find(dialog, JLabel.class).getText());
    assertEquals(4, window.getDeals().size());
    assertTrue(dialog.isVisible());
    // Any released key with text in the field enables the button again.
    type(dialog, "Part score", KeyEvent.VK_E);
    assertTrue(add.isEnabled());
    SwingUtilities.invokeAndWait(() -> button(dialog, "Cancel").doClick());
    assertEquals(4, window.getDeals().size());
  }

  /** Types the hands into the open "You deal" box and confirms them. */
  static void typeHands(String hands) throws Exception
  {
    JDialog box = EditorTest.dialogWith(JOptionPane.class);
    // invokeLater is used because OK may open a modal message box, and invokeAndWait would then
    // wait until that box closed.
    SwingUtilities.invokeLater(() -> {
      EditorTest.find(box, JTextField.class).setText(hands);
      button(box, "OK").doClick();
    });
    EditorTest.settle();
  }

  @Test
  public void typedDealWithACardTwiceIsRefused() throws Exception
  {
    JDialog dialog = click("Add (you dealt)");
    SwingUtilities.invokeLater(() -> {
      EditorTest.find(dialog, JTextField.class).setText("Typed");
      // The click opens the modal "You deal" box, so it is queued with invokeLater instead of
      // being waited on.
      button(dialog, "Add new deal").doClick();
    });
    EditorTest.settle();
    // Hands run from North, each written as spades.hearts.diamonds.clubs.
    String hands = "N:AKQJ.AKQ.AKQ.AKQ T987.JT9.JT9.JT9 6543.876.876.876 2.5432.5432.5432";
    // Changing " 2." to " A." gives West the spade ace that North already holds, so the ace is
    // dealt twice.
    typeHands(hands.replace(" 2.", " A."));
    Object message = EditorTest.find(EditorTest.dialogWith(JOptionPane.class), JOptionPane.class).getMessage();
    assertTrue(message.toString().startsWith("The card A is not a card or is dealt twice."), message.toString());
    // The correct hands are then accepted as the fifth deal, and handsText gives back the same
    // string.
    typeHands(hands);
    assertEquals(5, window.getDeals().size());
    assertEquals(hands, window.getDeals().elementAt(4).handsText());
  }
}
