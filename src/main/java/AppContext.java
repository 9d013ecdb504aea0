/**
 * The shared state of the program; Globals reaches the same static fields.
 */
public class AppContext
{
  public static AppContext instance = new AppContext();

  public static MainFrame mainWindow;

  /** The table: the deal, its auction and play. */
  public static CardTablePanel table;

  /** The event runner thread and its one queue. */
  public static EventRunner eventRunner;

  /** The bidding and playing rulesets that the players use. */
  public static RulesetManager rulesetManager = new RulesetManager();

  /** The options of the game: editor display and batch runs. */
  public static GameOptions options = new GameOptions();

  /** The folder of the ruleset files. */
  public static String rulesDir = "rules";

  /** Set while the program waits on a long task. */
  public static boolean busy;

  /** Set for an unattended run that ends the program when it is done. */
  public static boolean quitWhenDone;

  /**
   * Loads the rulesets, starts the event runner, deals a random deal and
   * opens the main window.
   */
  public void startUp()
  {
    rulesetManager.loadAll(rulesDir, true);
    eventRunner = new EventRunner();
    eventRunner.start();
    table = new CardTablePanel();
    table.newDeal();
    mainWindow = new MainFrame(table);
    mainWindow.setVisible(true);
    eventRunner.post(new QueuedEvent("bbrunmakebid"));
  }
}
