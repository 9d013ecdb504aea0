/*
 * Delivers one click to a dialog off the calling thread. startPicker builds a runner and starts it
 * on a thread named runPicker with an error handler. run clears the busy flag on the Swing thread
 * and delivers the click. If the pickerRunning flag is then set, it hides the dialogs, refreshes
 * the screen and queues a picker event, and finally clears the flag.
 */
import java.awt.Point;

import javax.swing.SwingUtilities;

public class PickerRunner implements Runnable, PickerTask
 {
  public BaseDialog target;
  public Point location;
  public boolean rightClick;
  public boolean modifierDown;
  public PickerHolder owner;

  public PickerRunner(BaseDialog target, Point p, boolean right, boolean mod,
    PickerHolder dlg)
   {
    this.target = target;
    location = p;
    rightClick = right;
    modifierDown = mod;
    owner = dlg;
   }

  // passes the click to the target, then hides the dialogs and queues a
  // picker event if the selection left the picker running
  @Override
  public void run()
   {
    try { SwingUtilities.invokeAndWait(new BusyFlagTask(false)); }
    catch (Exception ex) { }

    if (target instanceof ClickablePanel)
     {
      ((ClickablePanel)target).handleMouseSelection(location, !rightClick,
        modifierDown);

      synchronized (AppContext.sharedState)
       {
        owner.pendingPicker = null;
        AppContext.sharedState.pickerRunning = true;
       }
     }
    else
      target.handleMouseClick(location);

    boolean redraw = false;

    synchronized (AppContext.sharedState)
     {
      // Only the ClickablePanel path sets the flag here, so a plain dialog click queues an event
      // only if something else has already set it.
      if (AppContext.sharedState.pickerRunning == true)
        redraw = true;
     }

    if (redraw == true)
     {
      DialogManager.hideDialogs();
      AppContext.screen.refresh();

      RunPickerEvent ev = new RunPickerEvent("bbrunpicker");

      synchronized(AppContext.eventRunner.eventQueue)
       {
        AppContext.eventRunner.eventQueue.addElement(ev);
        // notify wakes a thread waiting on the queue, and it must be called while this monitor is
        // held.
        AppContext.eventRunner.eventQueue.notify();
       }
     }

    synchronized (AppContext.sharedState)
     {
      AppContext.sharedState.pickerRunning = false;
     }
   }

  public static PickerRunner startPicker(BaseDialog target, Point p,
    boolean right, boolean mod, PickerHolder dlg)
   {
    PickerRunner runner = new PickerRunner(target, p, right, mod, dlg);

    Thread picker = new Thread(runner, "runPicker");
    picker.setUncaughtExceptionHandler(
      new ThreadErrorHandler("bbrunpicker"));

    picker.start();
    return runner;
   }
 }
