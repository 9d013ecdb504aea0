/**
 * The name under which the ruleset menu opens its counter views window.
 */
public class WindowManager
{
  public static void open(EditorContext2 window)
  {
    WindowRegistry.open(window);
  }
}
