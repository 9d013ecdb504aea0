import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Reports an error that ended a thread of the program: on the terminal, and
 * in a message box when there is a window.
 */
public class ThreadErrorHandler implements Thread.UncaughtExceptionHandler
{
  private String name;

  public ThreadErrorHandler(String name)
  {
    this.name = name;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable error)
  {
    System.err.println("Error in " + name + ": " + error);
    error.printStackTrace();
    if (!GraphicsEnvironment.isHeadless() && !Globals.quitWhenDone)
      SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(AppContext.mainWindow,
        "The game hit an error in " + name + ":\n" + error, "Error", JOptionPane.ERROR_MESSAGE));
  }
}
