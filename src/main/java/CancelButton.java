import javax.swing.JButton;

/**
 * The button that closes a dialog without doing what it is for.
 */
public class CancelButton extends JButton
{
  public static final long serialVersionUID = 1L;

  public CancelButton(BaseDialog dialog)
  {
    super(" Cancel ");
    addActionListener(e -> DialogManager.close(dialog));
  }
}
