import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The help window, one at a time: AppContext.helpWindow while it is open.
 */
public class HelpWindow extends JFrame implements HelpPageIds
{
  public static final long serialVersionUID = 1L;

  public HelpPanel panel = new HelpPanel();

  /** Opens the window on a page; -1, 3 or an id with no page mean the main page. */
  public HelpWindow(int page)
  {
    super("Northwind Cardplay Help");
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosed(WindowEvent e)
      {
        synchronized (AppContext.helpLock)
        {
          if (AppContext.helpWindow == HelpWindow.this)
            AppContext.helpWindow = null;
        }
      }
    });
    add(panel);
    panel.open(HelpPanel.hasPage(page) ? page : MAIN_PAGE);
    setPreferredSize(new Dimension(720, 640));
    pack();
    setLocationRelativeTo(AppContext.mainWindow);
    SettingsFile.place(this, SettingsFile.HELP_LOC_OPEN);
    synchronized (AppContext.helpLock)
    {
      AppContext.helpWindow = this;
    }
    setVisible(true);
  }

  /** Opens the help window on the main page, or brings the open one to the front. */
  public static void showHelp()
  {
    synchronized (AppContext.helpLock)
    {
      if (AppContext.helpWindow == null)
        new HelpWindow(MAIN_PAGE);
      else
        AppContext.helpWindow.toFront();
    }
  }

  /** Opens the help window on a page, or shows that page in the open one. */
  public static void showHelp(int page)
  {
    synchronized (AppContext.helpLock)
    {
      if (AppContext.helpWindow == null)
        new HelpWindow(page);
      else
      {
        AppContext.helpWindow.panel.open(page);
        AppContext.helpWindow.toFront();
      }
    }
  }
}
