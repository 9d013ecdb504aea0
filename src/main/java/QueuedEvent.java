/**
 * An event for the event runner thread, named by what queued it: after your
 * bid ("bbrunmakebid") the computer players call until your turn comes back;
 * after a change of a bid's meaning ("bbrunchgmean") the screen is shown again.
 */
public class QueuedEvent
{
  protected String name;

  public QueuedEvent(String name)
  {
    this.name = name;
  }

  public String getName() { return name; }

  /** Does the event's work on the event runner thread. */
  public void run()
  {
    if (name.equals("bbrunmakebid"))
      Globals.table.bidUntilYourTurn();
    ScreenUpdater.update();
  }

  @Override
  public String toString()
  {
    return name;
  }
}
