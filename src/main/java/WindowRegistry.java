/*
 * Keeps one static list of open editor windows, shared across the program: open adds a window and
 * closed removes it.
 */
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Opens the editor windows and keeps those that are open.
 */
public class WindowRegistry
{
  private static final Vector<EditorContext2> windows = new Vector<EditorContext2>();

  public static void open(EditorContext2 window)
  {
    windows.addElement(window);
    // fullInit runs later on the Swing event thread, after open has returned.
    SwingUtilities.invokeLater(() -> window.fullInit());
  }

  public static void closed(EditorContext2 window)
  {
    windows.removeElement(window);
  }

  public static Vector<EditorContext2> getWindows()
  {
    return windows;
  }
}
