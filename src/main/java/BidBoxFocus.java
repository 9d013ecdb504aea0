import java.awt.Cursor;

/**
 * Turns the bid box on or off for your calls, with its cursor (-1 the
 * default one) and, when asked, the keyboard focus; run on the Swing thread.
 * Its name tells where an error came from.
 */
public class BidBoxFocus implements Runnable
{
  private BidPanel bidBox;
  private boolean active;
  private int cursor;
  private boolean focus;
  private String name;

  public BidBoxFocus(BidPanel bidBox, boolean active, int cursor, boolean focus, String name)
  {
    this.bidBox = bidBox;
    this.active = active;
    this.cursor = cursor;
    this.focus = focus;
    this.name = name;
  }

  @Override
  public void run()
  {
    try
    {
      Globals.table.setActive(active);
      bidBox.setCursor(Cursor.getPredefinedCursor(cursor < 0 ? Cursor.DEFAULT_CURSOR : cursor));
      if (focus)
        bidBox.requestFocusInWindow();
    }
    catch (RuntimeException e)
    {
      new ThreadErrorHandler(name).uncaughtException(Thread.currentThread(), e);
    }
  }
}
