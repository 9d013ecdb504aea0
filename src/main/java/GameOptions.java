/**
 * The options of the game, one object under AppContext.options: how the
 * editors show rules, and how a batch run bids, plays and shows its deals.
 */
public class GameOptions
{
  // how the ruleset editors show rules
  public boolean underlineSelectable = true;
  public boolean showSelectorErrors;
  public boolean showWhereAssessmentsUsed;
  public boolean showWhereCountersUsed;
  public boolean showWhereUsed;
  public boolean compactIfs;
  public boolean rightMouseEdits;
  public boolean highlightSelected;
  public boolean commentInGroupFirst;
  public boolean directPlay;

  // what a batch run does
  public boolean serialPlay;
  public boolean sortByHand;
  public boolean doubleDummy;
  public boolean listAlternatives = true;
  public boolean useScripts;
  public boolean saveDoubleDummy;
  public boolean showMakeable;
  public boolean incompleteAuctions;
  public boolean actualCards = true;
  public String cardMode = "actual";
  /** By declarer (N, E, S, W) and strain (C, D, H, S, N): the contracts a par run plays. */
  public boolean[][] contractsToPlay = {
    {true, true, true, true, true}, {true, true, true, true, true},
    {true, true, true, true, true}, {true, true, true, true, true}};

  // what a batch run shows while it runs
  public boolean showActions;
  public boolean showBids = true;
  public boolean showPlays = true;
  public boolean showEachCard;
  public boolean displayActions;
  public boolean displayAlways;
  public boolean displayAtEnd;

  public void toggleUnderline()            { underlineSelectable = !underlineSelectable; }
  public void toggleSelectorErrors()       { showSelectorErrors = !showSelectorErrors; }
  public void toggleWhereAssessments()     { showWhereAssessmentsUsed = !showWhereAssessmentsUsed; }
  public void toggleWhereCounters()        { showWhereCountersUsed = !showWhereCountersUsed; }
  public void toggleShowWhereUsed()        { showWhereUsed = !showWhereUsed; }
  public void toggleWhereUsed()            { toggleShowWhereUsed(); }
  public void toggleDisplayOption()        { toggleShowWhereUsed(); }
  public void toggleCompactIfs()           { compactIfs = !compactIfs; }
  public void toggleRightMouse()           { rightMouseEdits = !rightMouseEdits; }
  public void toggleHighlightSelected()    { highlightSelected = !highlightSelected; }
  public void toggleCommentInGroupFirst()  { commentInGroupFirst = !commentInGroupFirst; }
  public void toggleDirectPlay()           { directPlay = !directPlay; }
  public void toggleShowActions()          { showActions = !showActions; }
  public void toggleShowBids()             { showBids = !showBids; }
  public void toggleShowPlays()            { showPlays = !showPlays; }
}
