import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Shows the message that ends a batch run ("Batch Run Finished ..." or
 * "Batch Run Ended With Error ..."), run on the Swing thread: in a message
 * box over the window that closes itself after delay seconds, or on the
 * terminal when there is no window. It closes the run's progress dialog.
 */
public class FinishedDialog implements Runnable
{
  /** The message of the last batch run to end. */
  public static String lastMessage;

  private DialogOwner owner;
  private JFrame frame;
  private String title;
  private String message;
  private int delay;

  public FinishedDialog(DialogOwner owner, JFrame frame, String title, String message, int delay)
  {
    this.owner = owner;
    this.frame = frame;
    this.title = title;
    this.message = message;
    this.delay = delay;
  }

  @Override
  public void run()
  {
    lastMessage = message;
    ProgressDialog.close(owner);
    if (frame == null)
    {
      System.out.println(message);
      return;
    }
    JDialog dialog = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE).createDialog(frame, title);
    Timer closer = new Timer(delay * 1000, e -> dialog.dispose());
    closer.setRepeats(false);
    closer.start();
    dialog.setVisible(true);
    closer.stop();
  }
}
