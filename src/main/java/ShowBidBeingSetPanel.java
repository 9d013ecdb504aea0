/**
 * Shows a batch run's message while it sets the contracts that a par run
 * plays, and the table again; run on the Swing thread.
 */
public class ShowBidBeingSetPanel extends ShowBidPanel
{
  public ShowBidBeingSetPanel(MessagePanel panel)
  {
    super(panel);
  }
}
