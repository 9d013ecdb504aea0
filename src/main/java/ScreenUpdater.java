import javax.swing.SwingUtilities;

/**
 * Shows the main window again after the game changed, on the Swing thread.
 */
public class ScreenUpdater
{
  /** The same as update, for AppContext.screen. */
  public void refresh()
  {
    update();
  }

  public static void update()
  {
    if (AppContext.mainWindow != null)
      SwingUtilities.invokeLater(() -> AppContext.mainWindow.refresh());
  }
}
