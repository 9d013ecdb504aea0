import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

/**
 * The system clipboard as the Clipboard help page shows it.
 */
public class ClipboardText implements ParagraphStyles
{
  /** Adds the text of the system clipboard to the items of a page. */
  public void addContents(Vector<HelpItem> items)
  {
    String text = null;
    try
    {
      text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }
    catch (Exception e)  // no clipboard, or no text on it
    {
    }
    items.addElement(new HelpItem(PARAGRAPH_TEXT, 0));
    if (text == null || text.isEmpty())
      items.addElement(new HelpItem("The clipboard holds no text."));
    else
      items.addElement(new HelpItem(text));
    items.addElement(new HelpItem("\n"));
  }
}
