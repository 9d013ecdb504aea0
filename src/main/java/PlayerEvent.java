/**
 * An event that hands the table back to the players, as after a batch run:
 * the computer players call until it is your turn.
 */
public class PlayerEvent extends QueuedEvent
{
  public PlayerEvent(String name)
  {
    super(name);
  }

  @Override
  public void run()
  {
    Globals.table.bidUntilYourTurn();
    ScreenUpdater.update();
  }
}
