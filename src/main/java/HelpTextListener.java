/*
 * Handles mouse events on a help text pane: a click shows help at its point only while a request
 * is pending, and a release copies any selection to the clipboard.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;

public class HelpTextListener
  extends MouseAdapter
  implements AppSettings
{
	private HelpPanel helpPanel;
  private JTextPane textPane;
  
  public HelpTextListener(HelpPanel p, JTextPane t)
  {
    helpPanel = p;
    textPane = t;
  }
  
  // clicks are only acted on while a help request is pending
  public void mouseClicked(MouseEvent e)
  {
    boolean activateHelp = false;
    
    // Reading and clearing the flag under one lock lets each pending request trigger help for one
    // click only.
    synchronized (Globals.helpLock)
    {
      activateHelp = Globals.helpRequested;
      if (activateHelp)
        Globals.helpRequested = false;
    }
    
    if (!activateHelp)
      return;
    
    HelpDispatcher.showHelpAt(helpPanel, e.getPoint());
  }
  
  public void mouseReleased(MouseEvent e)
  {
    if (textPane.getSelectionStart() != textPane.getSelectionEnd())
    {
      textPane.copy();
      textPane.setSelectionStart(textPane.getSelectionEnd()); // this unhighlights
    }
  }
}
