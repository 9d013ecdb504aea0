import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Helpers of the program: file names, the messages of errors, and the state
 * that a batch run saves and puts back.
 */
public class AppUtil
{
  /** The name of the file, without its folder. */
  public static String fileName(String path)
  {
    return new File(path).getName();
  }

  /** Shows an error: in a message box over the window, else on the terminal. */
  public static void showError(JFrame frame, String message)
  {
    if (frame == null || Globals.quitWhenDone || GraphicsEnvironment.isHeadless())
      System.err.println(message);
    else
      JOptionPane.showMessageDialog(frame, message, "Error", JOptionPane.ERROR_MESSAGE);
  }

  public static ConnectionState saveConnectionState()
  {
    return new ConnectionState(Globals.table.isActive());
  }

  public static void restoreConnectionState(ConnectionState state)
  {
    Globals.table.setActive(state.tableActive);
  }
}
