import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listens to the name field of a dialog: Enter commits the dialog, any other
 * key has it check the name as it stands.
 */
public class NameKeyListener extends KeyAdapter
{
  private BaseDialog dialog;

  public NameKeyListener(BaseDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void keyReleased(KeyEvent e)
  {
    dialog.commit(e.getKeyCode() == KeyEvent.VK_ENTER);
  }
}
