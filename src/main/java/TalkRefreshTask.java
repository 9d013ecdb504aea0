/**
 * Refreshes a ruleset editor: its tree and menu are built again from the
 * ruleset, and the Refresh entry is offered again.
 */
public class TalkRefreshTask implements Runnable
{
  private EditorTalkSet menu;

  public TalkRefreshTask(EditorTalkSet menu)
  {
    this.menu = menu;
  }

  public void run()
  {
    menu.resetRefresh();
    menu.editor.redisplayLater();
  }
}
