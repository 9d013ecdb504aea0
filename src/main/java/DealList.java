import java.util.Vector;

/**
 * The deals of a deal file as a window lists them: the deals, the lines
 * that show them, and the file's title.
 */
public class DealList
{
  public Vector<Deal> items = new Vector<Deal>();
  public Vector<String> entries = new Vector<String>();
  public String title;

  public DealList(String title)
  {
    this.title = title;
  }

  public int size()
  {
    return items.size();
  }

  /** Makes the lines that show the deals, one a deal: its board, name and title. */
  public void refreshEntries()
  {
    entries.clear();
    for (Deal deal : items)
      entries.addElement(deal.board + ". " + deal.shortName + ": " + deal.title);
  }
}
