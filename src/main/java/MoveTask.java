/**
 * Moves the item that the ruleset menu is moving to the chosen place.
 */
public class MoveTask implements Runnable
{
  private EditorTalkSet menu;
  private RuleOwner destination;
  private boolean afterDestination;

  public MoveTask(EditorTalkSet menu, RuleOwner destination, boolean afterDestination)
  {
    this.menu = menu;
    this.destination = destination;
    this.afterDestination = afterDestination;
  }

  public void run()
  {
    menu.moveItemTo(destination, afterDestination);
  }
}
