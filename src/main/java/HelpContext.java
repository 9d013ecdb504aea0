import java.util.Vector;

/**
 * The state of the help window: the pages visited and where it stands in them.
 */
public class HelpContext implements UnderscoreColors
{
  /** The ids of the pages visited, in order. */
  public Vector<Integer> history = new Vector<Integer>();
  /** The place of the page shown in the history, -1 before the first. */
  public int historyIndex = -1;
  /** The page shown before the one shown now, -1 for none. */
  public int visited = -1;

  /** The page shown now, or -1. */
  public int currentPage()
  {
    return historyIndex < 0 ? -1 : history.elementAt(historyIndex);
  }

  /** Opens a page: the pages after the one shown are dropped, the page added. */
  public void open(int page)
  {
    // Drops every page after the one shown, so going back and then opening a page loses the
    // forward history. For example, history [3, 5, 8] at index 1, then open(9), gives [3, 5, 9] at
    // index 2. At index -1 this empties the history.
    history.setSize(historyIndex + 1);
    history.addElement(page);
    moveTo(history.size() - 1);
  }

  /** Shows the page at this place of the history. */
  public void moveTo(int index)
  {
    // Must be read before historyIndex changes, so that visited holds the page being left.
    visited = currentPage();
    historyIndex = index;
  }

  /** The underscore colour of a link: blue for the page just visited, else green. */
  public int linkColor(int page)
  {
    return page == visited ? UNDERSCORE_BLUE : UNDERSCORE_GREEN;
  }
}
