import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The line of a dialog that says what to enter, or what is wrong.
 */
public class MessageLabel extends JPanel
{
  public static final long serialVersionUID = 1L;

  public JLabel label;

  public MessageLabel(String text, boolean isError)
  {
    super(new BorderLayout());
    label = new JLabel(text);
    if (isError)
      label.setForeground(TextStyles.redColor);
    add(label, BorderLayout.CENTER);
  }
}
