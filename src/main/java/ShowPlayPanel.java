/**
 * Shows a batch run's message of the play, headed by who played (or that
 * the rest was claimed) and the trump suit, and, when asked, the table
 * again; run on the Swing thread.
 */
public class ShowPlayPanel extends ShowBidPanel implements DirectionConstants
{
  private Context context;
  private boolean claim;
  private int player;
  private boolean refresh;

  public ShowPlayPanel(Context context, boolean claim, int player, boolean refresh, MessagePanel panel)
  {
    super(panel);
    this.context = context;
    this.claim = claim;
    this.player = player;
    this.refresh = refresh;
  }

  @Override
  public void run()
  {
    String heading = claim || player < 0 ? "The rest is claimed" : DIRECTION_NAMES[player] + " played";
    if (context != null && context.getProperty("trump suit") != null)
      heading += ", " + context.getProperty("trump suit") + " trumps";
    panel.phrases.insertElementAt(new Phrase(heading + "\n"), Math.min(1, panel.phrases.size()));
    if (refresh)
      super.run();
    else
      panel.run();
  }
}
