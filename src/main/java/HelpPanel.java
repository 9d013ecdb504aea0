import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * The pane of the help window: shows the items of the page that the history
 * stands at; a click on a link goes through HelpTextListener.
 */
public class HelpPanel extends JPanel implements HelpPageIds, TextStyles
{
  public static final long serialVersionUID = 1L;

  public HelpContext context = new HelpContext();
  public JTextPane textPane = new JTextPane();
  /** The items of the page shown. */
  public Vector<? extends TalkItem> items = new Vector<TalkItem>();

  public HelpPanel()
  {
    super(new BorderLayout());
    textPane.setEditable(false);
    textPane.setBackground(beigeColor);
    textPane.setMargin(new Insets(10, 14, 10, 14));
    // pressing the mouse on the pane is a help request: the click acts on it
    textPane.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        synchronized (AppContext.helpLock)
        {
          AppContext.helpRequested = true;
        }
      }
    });
    textPane.addMouseListener(new HelpTextListener(this, textPane));
    add(new JScrollPane(textPane), BorderLayout.CENTER);
  }

  /** Whether there is a page of this id. */
  public static boolean hasPage(int page)
  {
    switch (page)
    {
      case MAIN_PAGE: case ABOUT_PAGE: case RELEASE_LEVEL_PAGE: case HOME_DIRECTORY_PAGE:
      case CLIPBOARD_PAGE: case BUG_REPORT_PAGE: case BACKGROUND_PAGE: case CAVEATS_PAGE:
        return true;
      default:
        return false;
    }
  }

  /** Opens a page, adding it to the history. */
  public void open(int page)
  {
    context.open(page);
    showPage();
  }

  /** Shows the page that the history stands at. */
  public void showPage()
  {
    Vector<HelpItem> page = new Vector<HelpItem>();
    Vector<TalkItem> topic = new Vector<TalkItem>();
    switch (context.currentPage())
    {
      case ABOUT_PAGE:          HelpPages.addAboutPage(context, page);         break;
      case RELEASE_LEVEL_PAGE:  HelpPages.addReleaseLevelPage(context, page);  break;
      case HOME_DIRECTORY_PAGE: HelpPages.addHomeDirectoryPage(context, page); break;
      case CLIPBOARD_PAGE:      HelpPages.addClipboardPage(context, page);     break;
      case BUG_REPORT_PAGE:     HelpPages.addBugReportPage(context, page);     break;
      case BACKGROUND_PAGE:     HelpTopics.addBackground(context, topic);      break;
      case CAVEATS_PAGE:        HelpTopics.addCaveats(context, topic);         break;
      default:                  HelpPages.addMainHelpPage(context, page);      break;
    }
    items = topic.isEmpty() ? page : topic;
    MenuPanel.render(textPane, items, true);
  }
}
