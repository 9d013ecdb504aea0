import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listens to the name field of a dialog: Enter commits the dialog, any other
 * key has it check the name as it stands.
 */
public class NameKeyListener extends KeyAdapter
{
  private BaseDialog dialog;
  /** Whether the dialog commits on the event runner, as its commit waits for the Swing thread. */
  private boolean onEventRunner;

  public NameKeyListener(BaseDialog dialog)
  {
    this.dialog = dialog;
  }

  /** A deal's name is checked on the event runner: DealNameDialog.commit waits for the Swing thread. */
  public NameKeyListener(DealNameDialog dialog)
  {
    this.dialog = dialog;
    onEventRunner = true;
  }

  @Override
  public void keyReleased(KeyEvent e)
  {
    boolean confirm = e.getKeyCode() == KeyEvent.VK_ENTER;
    if (!onEventRunner)
      dialog.commit(confirm);
    else
      Globals.eventRunner.post(new QueuedEvent("bbnamekey")
      {
        @Override
        public void run()
        {
          dialog.commit(confirm);
        }
      });
  }
}
