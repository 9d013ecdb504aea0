/*
 * Saves and restores window places and program options as a small tagged text file in the user's
 * home directory. place records each window's bounds in a shared static map as the window moves or
 * resizes. save writes that map, the public GameOptions fields named in the three lists as
 * name=value pairs read by reflection, the contract grid as 0/1 digits and the two folders, each
 * inside its own tag. load parses everything into fresh objects first and only then replaces the
 * map and AppContext's values.
 */
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * The settings file in the home directory: the places of the windows, the
 * editors' display options, the batch options, the rules folder and the batch
 * folder, written on exit as the markup of ConfigTags and read at the start.
 * A missing or damaged file gives the defaults.
 */
public class SettingsFile implements AppSettings
{
  /**
   * Each name must match a public field of GameOptions exactly, because fields and setFields look
   * it up by reflection; an unknown name throws, so save or load returns false.
   */
  private static final String[] EDIT_FIELDS = {
    "underlineSelectable", "showSelectorErrors", "showWhereAssessmentsUsed", "showWhereCountersUsed",
    "showWhereUsed", "compactIfs", "rightMouseEdits", "highlightSelected", "commentInGroupFirst", "directPlay"};
  private static final String[] BATCH_FIELDS = {
    "serialPlay", "sortByHand", "doubleDummy", "listAlternatives", "useScripts", "saveDoubleDummy",
    "showMakeable", "incompleteAuctions", "actualCards", "cardMode"};
  private static final String[] SHOW_FIELDS = {
    "showActions", "showBids", "showPlays", "showEachCard", "displayActions", "displayAlways", "displayAtEnd"};
  /**
   * Only places kept under these tags are written by save and read back by load.
   */
  private static final String[] PLACES = {
    MAIN_SCREEN_LOC_OPEN, HELP_LOC_OPEN, EDIT_LOC_OPEN, DEALS_EDITOR_LOC_OPEN};

  /** The places of the windows, by the tag that opens them in the file. */
  private static final HashMap<String, Rectangle> places = new HashMap<String, Rectangle>();

  public static File file()
  {
    return new File(System.getProperty("user.home"), ".northwind-cardplay.ini");
  }

  /** Puts the window where the settings last saw it, and follows where it goes. */
  public static void place(Window window, String tag)
  {
    Rectangle place = places.get(tag);
    if (place != null)
      window.setBounds(place);
    // The listener keeps the map current, so save writes the last bounds without asking the
    // window.
    window.addComponentListener(new ComponentAdapter()
    {
      @Override public void componentMoved(ComponentEvent e)   { places.put(tag, window.getBounds()); }
      @Override public void componentResized(ComponentEvent e) { places.put(tag, window.getBounds()); }
    });
  }

  private static String close(String open)
  {
    // Drops the leading "<" of the opening tag and puts "</" in its place.
    return "</" + open.substring(1);
  }

  private static String element(String open, String value)
  {
    return open + HtmlUtil.escapeMarkup(value) + close(open) + "\n";
  }

  private static String fields(GameOptions options, String[] names) throws ReflectiveOperationException
  {
    String text = "";
    // Builds one space-separated line such as "compactIfs=true directPlay=false", using each
    // field's value as text.
    for (String name : names)
      text += (text.length() > 0 ? " " : "") + name + "=" + GameOptions.class.getField(name).get(options);
    return text;
  }

  /** Writes the settings; false when the file cannot be written. */
  public static boolean save(File file)
  {
    try
    {
      GameOptions options = AppContext.options;
      StringBuilder out = new StringBuilder(INI_OPEN + "\n");
      for (String tag : PLACES)
      {
        Rectangle r = places.get(tag);
        if (r != null)
          out.append(element(tag, r.x + " " + r.y + " " + r.width + " " + r.height));
      }
      out.append(element(EDIT_OPTIONS_OPEN, fields(options, EDIT_FIELDS)));
      out.append(element(BATCH_OPTIONS_OPEN, fields(options, BATCH_FIELDS)));
      out.append(element(DEALS_EDITOR_OPTIONS_OPEN, fields(options, SHOW_FIELDS)));
      String contracts = "";
      // Flattens the grid row by row; load reads it back as 20 digits, digit i going to row i / 5,
      // column i % 5.
      for (boolean[] declarer : options.contractsToPlay)
        for (boolean play : declarer)
          contracts += play ? "1" : "0";
      out.append(element(BATCH_CONTRACTS_OPEN, contracts));
      out.append(element(RULES_DIR_OPEN, AppContext.rulesDir));
      out.append(element(BATCH_DIR_OPEN, AppContext.batchDir));
      out.append(INI_CLOSE + "\n");
      Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  private static String value(String text, String open)
  {
    // Takes the first opening and the first closing tag in the text; the check below gives null
    // when the close is missing or comes before the open.
    int start = text.indexOf(open);
    int end = text.indexOf(close(open));
    if (start < 0 || end < start)
      return null;
    // "&amp;" is undone last, so an escaped "&amp;lt;" comes back as "&lt;" rather than "<".
    return text.substring(start + open.length(), end).replace("&lt;", "<").replace("&gt;", ">")
      .replace("&quot;", "\"").replace("&amp;", "&");
  }

  private static void setFields(GameOptions options, String text) throws ReflectiveOperationException
  {
    if (text == null)
      return;
    for (String pair : text.trim().split("\\s+"))
    {
      int eq = pair.indexOf('=');
      Field field = GameOptions.class.getField(pair.substring(0, eq));
      String value = pair.substring(eq + 1);
      // A boolean field takes only "true" or "false"; anything else throws, and load then returns
      // false. A field of another type gets the text as it is.
      if (field.getType() == boolean.class && !value.matches("true|false"))
        throw new IllegalArgumentException(pair);
      field.set(options, field.getType() == boolean.class ? Boolean.valueOf(value) : value);
    }
  }

  /**
   * Reads the settings into AppContext; false, with the defaults kept, when
   * the file is missing or damaged.
   */
  public static boolean load(File file)
  {
    try
    {
      String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
      if (!text.trim().startsWith(INI_OPEN) || !text.trim().endsWith(INI_CLOSE))
        return false;
      HashMap<String, Rectangle> read = new HashMap<String, Rectangle>();
      for (String tag : PLACES)
        if (value(text, tag) != null)
        {
          // A place is "x y width height"; a missing or non-integer number throws, and load
          // returns false.
          String[] n = value(text, tag).trim().split(" ");
          read.put(tag, new Rectangle(Integer.parseInt(n[0]), Integer.parseInt(n[1]),
                                      Integer.parseInt(n[2]), Integer.parseInt(n[3])));
        }
      GameOptions options = new GameOptions();
      setFields(options, value(text, EDIT_OPTIONS_OPEN));
      setFields(options, value(text, BATCH_OPTIONS_OPEN));
      setFields(options, value(text, DEALS_EDITOR_OPTIONS_OPEN));
      String contracts = value(text, BATCH_CONTRACTS_OPEN);
      if (contracts != null)
      {
        // Exactly 20 digits, each 0 or 1, are needed; any other length or character rejects the
        // whole file.
        if (!contracts.matches("[01]{20}"))
          return false;
        // Example: digit 7 goes to contractsToPlay[1][2].
        for (int i = 0; i < 20; i++)
          options.contractsToPlay[i / 5][i % 5] = contracts.charAt(i) == '1';
      }
      // Nothing shared changes before this point, so every early return or exception above leaves
      // the earlier places and options in use.
      places.clear();
      places.putAll(read);
      AppContext.options = options;
      if (value(text, RULES_DIR_OPEN) != null)
        AppContext.rulesDir = value(text, RULES_DIR_OPEN);
      if (value(text, BATCH_DIR_OPEN) != null)
        AppContext.batchDir = value(text, BATCH_DIR_OPEN);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
