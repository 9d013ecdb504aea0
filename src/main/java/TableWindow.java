import javax.swing.JFrame;
import javax.swing.JTextPane;

/**
 * A window that shows the table, with the pane where messages about the
 * game, such as a batch run's, are shown.
 */
public abstract class TableWindow extends JFrame
{
  public static final long serialVersionUID = 1L;

  public JTextPane messagePane = new JTextPane();

  public TableWindow(String title)
  {
    super(title);
    messagePane.setEditable(false);
  }
}
