import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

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

  /** When set, rules in words show the node kinds they were made from. */
  public static boolean debugMode;
  /** The same switch, under the name that some parts read. */
  public static boolean debug;

  /** The state that the editor menus, the picker and the help window share. */
  public static SharedState sharedState = new SharedState();
  public static SharedState controller = sharedState;

  /** The recorded actions of the editors, when they are recorded; else null. */
  public static java.util.Vector<HistoryEntry> history;
  public static java.util.Vector<HistoryEntry> historyRecorder;
  public static java.util.Vector<HistoryEntry> historyDialog;

  /** Shows the main window again. */
  public static ScreenUpdater screen = new ScreenUpdater();

  /** The font of the fields where names are typed. */
  public static java.awt.Font inputFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 13);

  /** When set, the menus report the actions they do not know. */
  public static boolean verbose;

  /** The folder of the ruleset files. */
  public static String rulesDir = "rules";

  /** The folder where a batch run last picked its deal files. */
  public static String batchDir = "deals";

  /** Set while the program waits on a long task. */
  public static boolean busy;

  /** Set for an unattended run that ends the program when it is done. */
  public static boolean quitWhenDone;

  /** The release of the game that the Release level help page shows. */
  public static String releaseLevel = "1.0";
  public static String releaseDate = "1 August 2026";

  /** The jar file that holds the game (the classes folder when run from it) and its directory. */
  public static String gameFile = findGameFile();
  public static String homeDirectory = new File(gameFile).getAbsoluteFile().getParent();
  /** The date the game file was last changed. */
  public static String modifiedDate = new SimpleDateFormat("d MMMM yyyy").format(new Date(new File(gameFile).lastModified()));

  /** The system clipboard, as the Clipboard help page shows it. */
  public static ClipboardText clipboard = new ClipboardText();

  /** Guards helpRequested and helpWindow. */
  public static final Object helpLock = new Object();
  /** A click in the help window is acted on only while this is set. */
  public static boolean helpRequested;
  /** The open help window, or null. */
  public static HelpWindow helpWindow;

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
    SettingsFile.load(SettingsFile.file());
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

  private static String findGameFile()
  {
    try
    {
      return new File(AppContext.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }
    catch (Exception e)
    {
      return new File("northwind-cardplay.jar").getAbsolutePath();
    }
  }
}
