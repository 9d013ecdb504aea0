import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class HelpTest
{
  private static TalkItem link(HelpPanel panel, int action)
  {
    for (TalkItem item : panel.items)
      if (item.action == action)
        return item;
    return null;
  }

  private static Point pointOf(HelpPanel panel, TalkItem item) throws Exception
  {
    Rectangle r = panel.textPane.modelToView2D(item.start + 1).getBounds();
    return new Point(r.x, r.y + r.height / 2);
  }

  private static void click(HelpPanel panel, Point p)
  {
    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
      panel.textPane.dispatchEvent(new MouseEvent(panel.textPane, id, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void mainPageHasItsLinks()
  {
    HelpContext context = new HelpContext();
    context.open(HelpPageIds.MAIN_PAGE);
    Vector<HelpItem> items = new Vector<HelpItem>();
    HelpPages.addMainHelpPage(context, items);
    String links = "";
    for (HelpItem item : items)
      if (item.action == 4 || item.action == 5 || item.action == 12 || item.action == 13 || item.action == 8)
        links += item.text + "|";
    assertEquals("About the game|Release level|Background Information|Caveats|What if I hit a bug?|", links);
  }

  @Test
  public void linkOpensBackgroundAndBackReturns() throws Exception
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
        assertEquals(UnderscoreColors.UNDERSCORE_BLUE, link(panel, 12).style);

        // no help request pending: the click changes nothing
        AppContext.helpRequested = false;
        MouseEvent e = new MouseEvent(panel.textPane, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false);
        Point p = pointOf(panel, link(panel, 12));
        e.translatePoint(p.x, p.y);
        for (MouseListener l : panel.textPane.getMouseListeners())
          if (l instanceof HelpTextListener)
            l.mouseClicked(e);
        assertEquals(HelpPageIds.MAIN_PAGE, panel.context.currentPage());

        AppContext.helpWindow.dispose();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
    SwingUtilities.invokeAndWait(() -> {});  // the closed window's event
    assertNull(AppContext.helpWindow);
  }
}
