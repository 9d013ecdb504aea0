import java.util.Vector;

import javax.swing.JTextPane;

/**
 * A message of phrases for a message pane; run on the Swing thread, it shows
 * them there. Its name tells where an error came from.
 */
public class MessagePanel implements Runnable
{
  public final Vector<Phrase> phrases;
  private JTextPane pane;
  private String name;

  public MessagePanel(JTextPane pane, Vector<Phrase> phrases, String name)
  {
    this.pane = pane;
    this.phrases = phrases;
    this.name = name;
  }

  @Override
  public void run()
  {
    try
    {
      MenuPanel.render(pane, phrases, true);
    }
    catch (RuntimeException e)
    {
      new ThreadErrorHandler(name).uncaughtException(Thread.currentThread(), e);
    }
  }
}
