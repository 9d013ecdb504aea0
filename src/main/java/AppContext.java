/**
 * The shared state of the program; Globals reaches the same static fields.
 */
public class AppContext
{
  public static AppContext instance = new AppContext();

  public static MainFrame mainWindow;

  /** The bidding and playing rulesets that the players use. */
  public static RulesetManager rulesetManager = new RulesetManager();

  /** When set, rules in words show the node kinds they were made from. */
  public static boolean debugMode;
  /** The same switch, under the name that some parts read. */
  public static boolean debug;

  /** The folder of the ruleset files. */
  public static String rulesDir = "rules";

  /** Loads the rulesets and opens the main window. */
  public void startUp()
  {
    rulesetManager.loadAll(rulesDir, true);
    mainWindow = new MainFrame();
    mainWindow.setVisible(true);
  }
}
