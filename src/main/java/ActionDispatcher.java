import javax.swing.SwingUtilities;

/**
 * Shows the dialog that a menu entry opens, over its editor window.
 */
public class ActionDispatcher
{
  public static void run(EditorContext2 editor, BaseDialog dialog)
  {
    SwingUtilities.invokeLater(() -> dialog.showDialog(0, 0));
  }

  public static void dispatch(EditorContext2 editor, BaseDialog dialog)  { run(editor, dialog); }
  public static void showDialog(EditorContext2 editor, BaseDialog dialog) { run(editor, dialog); }
}
