/**
 * Quits an editor: the whole window, or the menu of an item, back to the
 * menu of the ruleset.
 */
public class CloseEditorTask implements Runnable
{
  private EditorContext2 editor;
  private boolean closeWindow;

  public CloseEditorTask(EditorContext2 editor, boolean closeWindow)
  {
    this.editor = editor;
    this.closeWindow = closeWindow;
  }

  public void run()
  {
    if (closeWindow || !(editor instanceof EditorFrame))
      editor.closeWindow();
    else
      ((EditorFrame) editor).closeItem();
  }
}
