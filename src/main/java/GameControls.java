import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * The controls of the main window that a batch run turns off while it runs,
 * and the end of the run's stop request and busy cursor.
 */
public class GameControls
{
  /** Ends the run: the stop request is done with and the cursor is no longer busy. */
  public void stopSimulation()
  {
    Globals.stopRequested = false;
    SwingUtilities.invokeLater(new BusyFlagTask(false));
  }

  /** Turns the menus of the main window on or off. */
  public void setButtonsEnabled(boolean enabled)
  {
    if (Globals.mainWindow == null)
      return;
    JMenuBar bar = Globals.mainWindow.getJMenuBar();
    SwingUtilities.invokeLater(() -> {
      for (int i = 0; i < bar.getMenuCount(); i++)
        bar.getMenu(i).setEnabled(enabled);
    });
  }
}
