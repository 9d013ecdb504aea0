/**
 * An action of an editor recorded in the history, when one is kept.
 */
public class HistoryEntry implements Runnable
{
  public ActionState state;
  public boolean done;

  public HistoryEntry(ActionState state, boolean done)
  {
    this.state = state;
    this.done = done;
  }

  /** Adds the entry to the history being recorded. */
  public void run()
  {
    if (AppContext.history != null)
      AppContext.history.addElement(this);
  }
}
