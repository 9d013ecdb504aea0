import java.awt.Cursor;

/**
 * Sets or clears the busy flag, and the main window's cursor with it; runs on
 * the Swing thread.
 */
public class BusyFlagTask implements Runnable
{
  private boolean busy;

  public BusyFlagTask(boolean busy)
  {
    this.busy = busy;
  }

  @Override
  public void run()
  {
    AppContext.busy = busy;
    if (AppContext.mainWindow != null)
      AppContext.mainWindow.setCursor(Cursor.getPredefinedCursor(
        busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
  }
}
