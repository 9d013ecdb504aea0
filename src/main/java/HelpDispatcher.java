import java.awt.Point;

/**
 * Acts on a click in the help pane: a link opens its page, Back and Next walk
 * the history, a link with no page does nothing.
 */
public class HelpDispatcher implements HelpPageIds
{
  public static void showHelpAt(HelpPanel panel, Point point)
  {
    TalkItem item = MenuPanel.itemAt(panel.textPane, point, panel.items);
    if (item == null || !item.isSelectable())
      return;
    HelpContext context = panel.context;
    if (item.action == BACK_LINK && context.historyIndex > 0)
      context.moveTo(context.historyIndex - 1);
    else if (item.action == NEXT_LINK && context.historyIndex < context.history.size() - 1)
      context.moveTo(context.historyIndex + 1);
    else if (HelpPanel.hasPage(item.action))
      context.open(item.action);
    else
      return;
    panel.showPage();
  }
}
