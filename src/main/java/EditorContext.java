/**
 * A window that opens a ruleset editor and is told when that editor closes.
 */
public interface EditorContext
{
  public void setEditorClosed(boolean closed);
}
