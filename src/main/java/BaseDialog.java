import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The base of the game's dialogs: a content panel laid out on a grid, shown
 * in a dialog of its own by showDialog, and closed by commit or close. The
 * editor menus are of this kind too, shown in their editor's view instead.
 */
public class BaseDialog
{
  protected GridBagLayout layout = new GridBagLayout();
  protected GridBagConstraints constraints = new GridBagConstraints();
  protected JPanel contentPanel = new JPanel(layout);
  protected Insets buttonInsets = new Insets(8, 12, 8, 12);
  protected EditorContext2 parentFrame;
  protected Owner owner;
  protected DialogOptions options;
  protected String title;
  protected Point location;
  protected Dimension size;
  protected JDialog dialog;

  public BaseDialog(String title, EditorContext2 parentFrame, Point location, Dimension size,
                    Owner owner, DialogOptions options)
  {
    this.title = title;
    this.parentFrame = parentFrame;
    this.location = location;
    this.size = size;
    this.owner = owner;
    this.options = options;
  }

  public void setTitle(String title)
  {
    this.title = title;
    if (dialog != null)
      dialog.setTitle(title);
  }

  public String getTitle()         { return title; }
  public JDialog getDialog()       { return dialog; }

  /** Lays out a message, the line to enter below it, and OK and Cancel; Enter in the line commits. */
  protected void layoutLine(MessageLabel message, JTextField field)
  {
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 2;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(4, 4, 4, 4);
    layout.addLayoutComponent(message, constraints);
    contentPanel.add(message);
    field.addKeyListener(new NameKeyListener(this));
    constraints.gridy = 1;
    layout.addLayoutComponent(field, constraints);
    contentPanel.add(field);
    ActionButton ok = new ActionButton(this, " OK ");
    constraints.gridy = 2;
    constraints.gridwidth = 1;
    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.insets = buttonInsets;
    layout.addLayoutComponent(ok, constraints);
    contentPanel.add(ok);
    CancelButton cancel = new CancelButton(this);
    constraints.gridx = 1;
    constraints.anchor = GridBagConstraints.WEST;
    layout.addLayoutComponent(cancel, constraints);
    contentPanel.add(cancel);
  }

  /** Shows the panel in a dialog, at the given offset from its place. */
  public void showDialog(int dx, int dy)
  {
    dialog = new JDialog(parentFrame, title, false);
    dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowClosing(WindowEvent e)
      {
        DialogManager.close(BaseDialog.this);
      }
    });
    dialog.getContentPane().add(contentPanel);
    if (size != null)
      dialog.setSize(size);
    else
      dialog.pack();
    Point at = location != null ? location : parentFrame != null
      ? parentFrame.getLocation() : new Point(200, 150);
    dialog.setLocation(at.x + dx + 40, at.y + dy + 40);
    DialogManager.open(this);
    dialog.setVisible(true);
  }

  /** Does what the dialog is for when confirm is set; the base only closes it. */
  public void commit(boolean confirm)
  {
    if (confirm)
      DialogManager.close(this);
  }

  public void close()
  {
    if (dialog != null)
      dialog.dispose();
    if (owner != null)
      owner.dialogClosed(this);
  }

  public void applyCursor(Cursor cursor)
  {
    contentPanel.setCursor(cursor);
    if (dialog != null)
      dialog.setCursor(cursor);
  }

  /** A click on the dialog gives the focus to what lies under it. */
  public void handleMouseClick(Point point)
  {
    Component under = contentPanel.getComponentAt(point);
    if (under != null && under != contentPanel)
      under.requestFocusInWindow();
  }
}
