import javax.swing.SwingUtilities;

/**
 * Shows the main window again after the game changed, on the Swing thread.
 */
public class ScreenUpdater
{
  public static void update()
  {
    if (AppContext.mainWindow != null)
      SwingUtilities.invokeLater(() -> AppContext.mainWindow.refresh());
  }
}
