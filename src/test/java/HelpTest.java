/*
 * Drives the help window with built mouse events on its text pane: link finds the first TalkItem
 * with a given action number, pointOf turns its text position into a point on the pane, and click
 * sends press, release and click there. One test follows a link, then Back and Next, checking the
 * current page and a link's style; the other selects text and checks the Clipboard and Home
 * directory pages reached from the help menu. The work runs inside invokeAndWait on the event
 * thread, and a later empty invokeAndWait lets the window's close event be handled.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class HelpTest
{
  /**
   * Gives null when no item has the action, and pointOf then fails on it.
   */
  private static TalkItem link(HelpPanel panel, int action)
  {
    for (TalkItem item : panel.items)
      if (item.action == action)
        return item;
    return null;
  }

  private static Point pointOf(HelpPanel panel, TalkItem item) throws Exception
  {
    // The point is taken one character into the link, at its left edge and half way down the line,
    // so it falls on the link itself.
    Rectangle r = panel.textPane.modelToView2D(item.start + 1).getBounds();
    return new Point(r.x, r.y + r.height / 2);
  }

  private static void click(HelpPanel panel, Point p)
  {
    // Press, release and click are sent in the order a real left-button click makes them.
    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
      panel.textPane.dispatchEvent(new MouseEvent(panel.textPane, id, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void linkOpensBackgroundBackReturnsAndNextGoesAgain() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        HelpWindow.showHelp();
        HelpPanel panel = AppContext.helpWindow.panel;
        click(panel, pointOf(panel, link(panel, 12)));
        assertEquals(HelpPageIds.BACKGROUND_PAGE, panel.context.currentPage());
        assertTrue(panel.textPane.getText().contains("The impetus for developing this game"));

        click(panel, pointOf(panel, link(panel, 1)));  // Back
        assertEquals(HelpPageIds.MAIN_PAGE, panel.context.currentPage());
        // Back returns to the main page, where the link to the background page now carries the
        // blue underscore style.
        assertEquals(UnderscoreColors.UNDERSCORE_BLUE, link(panel, 12).style);

        // no help request pending: the click changes nothing
        AppContext.helpRequested = false;
        // The event is built at the origin and then moved onto the link, and only the
        // HelpTextListener gets it.
        MouseEvent e = new MouseEvent(panel.textPane, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false);
        Point p = pointOf(panel, link(panel, 12));
        e.translatePoint(p.x, p.y);
        for (MouseListener l : panel.textPane.getMouseListeners())
          if (l instanceof HelpTextListener)
            l.mouseClicked(e);
        assertEquals(HelpPageIds.MAIN_PAGE, panel.context.currentPage());

        // Next goes forward again to the page that Back left.
        click(panel, pointOf(panel, link(panel, 2)));  // Next
        assertEquals(HelpPageIds.BACKGROUND_PAGE, panel.context.currentPage());
        AppContext.helpWindow.dispose();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
    SwingUtilities.invokeAndWait(() -> {});  // the closed window's event
    // The help window reference is cleared only once the close event has been handled.
    assertNull(AppContext.helpWindow);
  }

  private static void clickHelpMenu(String text)
  {
    JMenu menu = AppContext.mainWindow.helpMenu;
    for (int i = 0; i < menu.getItemCount(); i++)
      if (menu.getItem(i).getText().equals(text))
        menu.getItem(i).doClick();
  }

  @Test
  public void helpMenuShowsClipboardAndHomeDirectory() throws Exception
  {
    // The help menu belongs to the main window, so the startup must have run.
    if (AppContext.mainWindow == null)
      SwingUtilities.invokeAndWait(new StartupTask());
    SwingUtilities.invokeAndWait(() -> {
      HelpWindow.showHelp();
      JTextPane pane = AppContext.helpWindow.panel.textPane;
      pane.select(0, 25);
      String selected = pane.getSelectedText();
      // The first 25 characters are selected and a mouse release is sent, and the Clipboard page
      // is then expected to show that selected text.
      pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
      clickHelpMenu("Clipboard");
      assertEquals(HelpPageIds.CLIPBOARD_PAGE, AppContext.helpWindow.panel.context.currentPage());
      assertTrue(AppContext.helpWindow.panel.textPane.getText().contains(selected));
      clickHelpMenu("Home directory");
      // The Home directory page shows the game file path.
      assertTrue(AppContext.helpWindow.panel.textPane.getText().contains(AppContext.gameFile));
      AppContext.helpWindow.dispose();
    });
    SwingUtilities.invokeAndWait(() -> {});
  }
}
