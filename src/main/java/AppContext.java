/**
 * The shared state of the program; Globals reaches the same static fields.
 */
public class AppContext
{
  public static AppContext instance = new AppContext();

  public static MainFrame mainWindow;

  /** Opens the main window. */
  public void startUp()
  {
    mainWindow = new MainFrame();
    mainWindow.setVisible(true);
  }
}
