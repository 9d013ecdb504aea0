/**
 * Shows the table at the end of an auction before a batch run plays it;
 * run on the Swing thread.
 */
public class AfterBidDisplay implements Runnable
{
  @Override
  public void run()
  {
    if (Globals.mainWindow != null)
      Globals.mainWindow.refresh();
  }
}
