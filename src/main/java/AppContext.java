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

  /** The bidding and playing rulesets that the players use. */
  public static RulesetManager rulesetManager = new RulesetManager();

  /** The folder of the ruleset files. */
  public static String rulesDir = "rules";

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

  /** Loads the rulesets and opens the main window. */
  public void startUp()
  {
    rulesetManager.loadAll(rulesDir, true);
    mainWindow = new MainFrame();
    mainWindow.setVisible(true);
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
