import javax.swing.SwingUtilities;

/**
 * The event queued after a picker handled a click of a menu: the tasks the
 * click queued are run, and the open editors show their menus again.
 */
public class RunPickerEvent extends QueuedEvent
{
  public RunPickerEvent(String name)
  {
    super(name);
  }

  @Override
  public void run()
  {
    AppContext.sharedState.runTasks();
    SwingUtilities.invokeLater(() -> {
      for (EditorContext2 window : WindowRegistry.getWindows())
        window.redisplay();
    });
  }
}
