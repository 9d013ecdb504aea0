/*
 * Runs StartupTask on the Swing event thread and waits for it, then checks that the main window is
 * visible and that its menu titles read Game, Deals, Rules, Help in that order.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class StartupTest
{
  @Test
  public void startShowsMainWindowWithMenus() throws Exception
  {
    SwingUtilities.invokeAndWait(new StartupTask());
    assertTrue(AppContext.mainWindow.isVisible());
    JMenuBar bar = AppContext.mainWindow.getJMenuBar();
    String names = "";
    for (int i = 0; i < bar.getMenuCount(); i++)
      names += bar.getMenu(i).getText() + " ";
    assertEquals("Game Deals Rules Help ", names);
  }
}
