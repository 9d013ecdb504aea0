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

  /** The thread of the computer players: the event runner. */
  public static EventRunner player;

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

  /** How the program runs: with its window, or unattended. */
  public static RunMode runMode = RunMode.WINDOW;

  /** The main window as a batch run shows its progress there. */
  public static TableDisplay display = new TableDisplay();

  /** The controls of the main window that a batch run turns off. */
  public static GameControls controls = new GameControls();

  /** Set while a batch run runs; the file and board that it runs. */
  public static boolean batchRunning;
  public static String runningFile;
  public static String runningBoard;

  /** Set to ask a running batch run to stop. */
  public static volatile boolean stopRequested;

  /** Network play: only kept around a batch run, as the program plays on no server. */
  public static boolean serverConnect;

  /**
   * Loads the rulesets, starts the event runner, deals a random deal and
   * opens the main window.
   */
  public void startUp()
  {
    rulesetManager.loadAll(rulesDir, true);
    eventRunner = new EventRunner();
    player = eventRunner;
    eventRunner.start();
    table = new CardTablePanel();
    table.newDeal();
    mainWindow = new MainFrame(table);
    mainWindow.setVisible(true);
    eventRunner.post(new QueuedEvent("bbrunmakebid"));
  }
}
