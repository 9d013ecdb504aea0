import javax.swing.JButton;

/**
 * The button that confirms a dialog: it commits it.
 */
public class ActionButton extends JButton
{
  public static final long serialVersionUID = 1L;

  public ActionButton(BaseDialog dialog, String text)
  {
    super(text);
    addActionListener(e -> dialog.commit(true));
  }
}
