import java.awt.Point;

import javax.swing.SwingUtilities;

public class BidLauncher
  implements Runnable, AppSettings
{
  private BidPanel bidPanel;
  private Point point;
  
  public BidLauncher(BidPanel panel, Point point)
  {
    this.bidPanel = panel;
    this.point = point;
  }
  
  public void run()
  {
    // make sure the busy flag is off
    try
    {
      SwingUtilities.invokeAndWait(new BusyFlagTask(false));
    }
    catch (Exception e) { } // could be interrupted or could get exception; no real harm
    
    // handle the click
    bidPanel.makeBidAt(point);
    
    // refresh the screen
    ScreenUpdater.update();
    Globals.mainWindow.refresh();
    
    // queue the follow-up event
    QueuedEvent runEvent = new QueuedEvent("bbrunmakebid");
    synchronized (Globals.eventRunner.eventQueue)
    {
      Globals.eventRunner.eventQueue.addElement(runEvent);
      Globals.eventRunner.eventQueue.notify();
    }
  }
  
  public static void launch(BidPanel panel, Point point)
  {
    BidLauncher run = new BidLauncher(panel,point);
    Thread handler = new Thread(run,"runmakebid");
    handler.setUncaughtExceptionHandler(new ThreadErrorHandler("bbrunmakebid"));
    handler.start();
  }
}
