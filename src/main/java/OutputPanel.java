import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel of the main window that names the deal file being run.
 */
public class OutputPanel extends JPanel
{
  public static final long serialVersionUID = 1L;

  private JLabel fileLabel = new JLabel(" ");

  public OutputPanel()
  {
    super(new BorderLayout());
    add(fileLabel, BorderLayout.CENTER);
  }

  /** Names the file being run, or clears the name with "". */
  public void setFileName(String name)
  {
    fileLabel.setText(name.length() == 0 ? " " : "Running " + name);
  }

  public String getFileName()
  {
    return fileLabel.getText().trim().length() == 0 ? "" : fileLabel.getText().substring(8);
  }
}
