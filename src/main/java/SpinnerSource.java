import java.awt.Font;

import javax.swing.JSpinner;
import javax.swing.JTextPane;
import javax.swing.SpinnerNumberModel;

/**
 * The view of an editor's menu: the pane that shows the menu (named panel,
 * component and style by the menus), the spinner of its text size, and the
 * rule being placed.
 */
public class SpinnerSource
{
  public final JTextPane panel = new JTextPane();
  public final JTextPane component = panel;
  public final JTextPane style = panel;
  public final JSpinner spinner = new JSpinner(new SpinnerNumberModel(13, 8, 28, 1));
  public final SpinnerTarget textSize = new SpinnerTarget(13);

  /** "r" while the menu edits rules. */
  public String editMode = "";
  /** The rule being placed, and the item it goes into. */
  public RuleElement selection;
  public RuleOwner selectionOwner;

  public SpinnerSource()
  {
    panel.setEditable(false);
    applyTextSize();
    spinner.addChangeListener(e -> {
      new ValueSyncTask(textSize, this).run();
      applyTextSize();
    });
  }

  /** Sets the pane's font to the text size that the spinner set. */
  public void applyTextSize()
  {
    panel.setFont(new Font(Font.MONOSPACED, Font.PLAIN, textSize.intValue()));
  }
}
