import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Shows a message in a box of its own, on the Swing thread.
 */
public class MessageBox
{
  /**
   * Shows the message; with wait set, returns only when it is closed.
   */
  public static void showMessage(Component parent, String title, String message, boolean wait)
  {
    Runnable show = () -> {
      JOptionPane pane = new JOptionPane(message, title.equals("Error")
        ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
      javax.swing.JDialog box = pane.createDialog(parent, title);
      box.setModal(wait);
      box.setVisible(true);
    };
    if (SwingUtilities.isEventDispatchThread())
      show.run();
    else if (wait)
    {
      try
      {
        SwingUtilities.invokeAndWait(show);
      }
      catch (Exception e)
      {
      }
    }
    else
      SwingUtilities.invokeLater(show);
  }
}
