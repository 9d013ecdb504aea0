/**
 * Holds the bidding and the playing ruleset that the players use.
 */
public class RulesetManager
{
  private GameState biddingRules;
  private GameState playingRules;

  public GameState getBiddingRules() { return biddingRules; }
  public GameState getPlayingRules() { return playingRules; }

  /** Makes the ruleset the one of its type that the players use. */
  public void setRuleset(GameState ruleset)
  {
    if (ruleset.isPlayingRules())
      playingRules = ruleset;
    else
      biddingRules = ruleset;
  }

  /** Shows the main window again after a change of the rulesets. */
  public void refresh()
  {
    if (AppContext.mainWindow != null)
      AppContext.mainWindow.refresh();
  }

  /** Loads the two rulesets from the rules folder; false when one fails. */
  public boolean loadAll(String rulesDir, boolean showErrors)
  {
    GameState bidding = RulesetLoader.load(new java.io.File(rulesDir, "bidding.xml").getPath(),
                                           showErrors, null, null, true);
    GameState playing = RulesetLoader.load(new java.io.File(rulesDir, "playing.xml").getPath(),
                                           showErrors, null, null, true);
    if (bidding != null)
      setRuleset(bidding);
    if (playing != null)
      setRuleset(playing);
    return bidding != null && playing != null;
  }
}
