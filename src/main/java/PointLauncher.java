import java.awt.Point;

import javax.swing.SwingUtilities;

public class PointLauncher
  implements Runnable, CommandCodes, AppSettings
{
  public MeaningPanel target;
  public Point point;
  
  public PointLauncher(MeaningPanel target, Point point)
  {
    this.target = target;
    this.point  = point;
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
    target.changeMeaningAt(point);
    
    // refresh the screen
    ScreenUpdater.update();
    Globals.mainWindow.refresh();
    
    // queue the follow-up event
    QueuedEvent runEvent = new QueuedEvent("bbrunchgmean");
    synchronized (Globals.eventRunner.eventQueue)
    {
      Globals.eventRunner.eventQueue.addElement(runEvent);
      Globals.eventRunner.eventQueue.notify();
    }
  }
  
  public static void launch(MeaningPanel target, Point point)
  {
    PointLauncher run = new PointLauncher(target,point);
    Thread handler = new Thread(run,"runchgmean");
    handler.setUncaughtExceptionHandler(new ThreadErrorHandler("bbrunchgmean"));
    handler.start();
  }
}
