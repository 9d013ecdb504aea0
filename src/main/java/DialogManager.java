import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Keeps the dialogs that are open and closes them.
 */
public class DialogManager
{
  private static final Vector<BaseDialog> open = new Vector<BaseDialog>();

  public static void open(BaseDialog dialog)
  {
    open.addElement(dialog);
  }

  public static void close(BaseDialog dialog)
  {
    open.removeElement(dialog);
    if (SwingUtilities.isEventDispatchThread())
      dialog.close();
    else
      SwingUtilities.invokeLater(() -> dialog.close());
  }

  /** Forgets the dialogs whose windows are gone, before the screen is drawn again. */
  public static void hideDialogs()
  {
    for (BaseDialog dialog : new Vector<BaseDialog>(open))
      if (dialog.getDialog() != null && !dialog.getDialog().isDisplayable())
        open.removeElement(dialog);
  }
}
