import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * Shows the progress message of a batch run, run on the Swing thread: in a
 * dialog over the window, with a Stop button, or on the terminal when there
 * is no window; then the action panel, when there is one. The dialog closes
 * itself when no message comes for delay seconds, and at the end of the run.
 */
public class ProgressDialog implements Runnable
{
  private static JDialog dialog;
  private static JTextArea text;
  private static Timer closer;
  private static DialogOwner dialogOwner;

  private DialogOwner owner;
  private JFrame frame;
  private String title;
  private String message;
  private int delay;
  private MessagePanel panel;

  public ProgressDialog(DialogOwner owner, JFrame frame, String title, String message,
                        int delay, MessagePanel panel)
  {
    this.owner = owner;
    this.frame = frame;
    this.title = title;
    this.message = message;
    this.delay = delay;
    this.panel = panel;
  }

  @Override
  public void run()
  {
    if (frame == null)
      System.out.println(message);
    else
    {
      if (dialog == null || dialogOwner != owner)
        open();
      text.setText(message.replace("\r", ""));
      closer.restart();
    }
    if (panel != null)
      panel.run();
  }

  private void open()
  {
    close(dialogOwner);
    dialogOwner = owner;
    dialog = new JDialog(frame, title, false);
    text = new JTextArea(4, 30);
    text.setEditable(false);
    JButton stop = new JButton("Stop");
    stop.addActionListener(e -> Globals.stopRequested = true);
    dialog.getContentPane().add(text, BorderLayout.CENTER);
    dialog.getContentPane().add(stop, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setLocationRelativeTo(frame);
    dialog.setVisible(true);
    closer = new Timer(delay * 1000, e -> close(owner));
    closer.setRepeats(false);
  }

  /** Closes the owner's dialog, when it has one open. */
  public static void close(DialogOwner owner)
  {
    if (dialog == null || dialogOwner != owner)
      return;
    closer.stop();
    dialog.dispose();
    dialog = null;
  }
}
