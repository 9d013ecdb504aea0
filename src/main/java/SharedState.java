import java.util.Vector;

/**
 * The state that the editor menus, the picker and the help window share:
 * AppContext.sharedState and AppContext.controller are this one object.
 */
public class SharedState
{
  /** Set while a click of a menu is being handled by a picker. */
  public boolean pickerRunning;
  /** Tasks that the event runner runs after a picker has handled a click. */
  public final Vector<Runnable> taskQueue = new Vector<Runnable>();
  public boolean talkUpdated;
  public boolean stepDone;

  // the help that the last action of a menu asks for
  public HelpWindow activeHelpWindow;
  public HelpWindow helpWindow;
  public Object helpSource;
  public Object pendingPanel;
  public int helpTopic;
  public int helpAction;
  public int pendingAction;

  /** The recorded actions of the editors. */
  public final Vector<HistoryEntry> history = new Vector<HistoryEntry>();
  public final Vector<HistoryEntry> historyEntries = history;

  /** Runs the tasks that wait in the queue, in order. */
  public void runTasks()
  {
    while (true)
    {
      Runnable task;
      synchronized (this)
      {
        if (taskQueue.size() == 0)
          return;
        task = taskQueue.remove(0);
      }
      task.run();
    }
  }
}
