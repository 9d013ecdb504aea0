import java.awt.Point;

/**
 * A panel that handles a click that a picker hands it.
 */
public interface ClickablePanel
{
  public void handleMouseSelection(Point point, boolean isLeftClick, boolean isDoubleClick);
}
