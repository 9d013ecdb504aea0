/**
 * Shows a batch run's message of the bidding in the message pane, and the
 * table again; run on the Swing thread.
 */
public class ShowBidPanel implements Runnable
{
  protected MessagePanel panel;

  public ShowBidPanel(MessagePanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void run()
  {
    panel.run();
    Globals.mainWindow.refresh();
  }
}
