/*
 * Builds a ruleset's text in one of three forms and writes it to a file. save chooses the form
 * from its format argument, writes the text as UTF-8 and reports failure by returning false, with
 * a message box unless quiet is set. toMarkup, toPlainText and toHtml each walk the counters,
 * assessments and groups in that order. Only a markup save records the file on the ruleset and
 * clears its modified flag.
 */
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Writes a ruleset: as the markup that RulesetLoader reads, or, for "save as
 * text" and "save as HTML", as lines of plain text or an HTML page.
 */
public class RulesetSaver
{
  /**
   * Saves the ruleset to the file in the directory.
   *
   * @param format null for the ruleset's markup, ".txt" for plain text,
   *               ".htm" for HTML
   * @param quiet  when true a failure is not shown in a message box
   * @return true when the file was written
   */
  public static boolean save(Component parent, GameState ruleset, String fileName,
                             String directory, String format, boolean quiet)
  {
    // With a null or empty directory the file name is used as it stands.
    File file = directory == null || directory.length() == 0
      ? new File(fileName) : new File(directory, fileName);
    String content;
    // The checks are written as ".txt".equals(format), so a null format, or any string other than
    // ".txt" or ".htm", falls through to markup.
    if (".txt".equals(format))
      content = toPlainText(ruleset);
    else if (".htm".equals(format))
      content = toHtml(ruleset);
    else
      content = toMarkup(ruleset);
    try
    {
      // Files.write creates the file or truncates an existing one before writing.
      Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      if (!quiet)
        JOptionPane.showMessageDialog(parent, "Cannot write " + file + ": " + e.getMessage(),
          "Ruleset not saved", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    // A markup save with format ".xml" is written as markup but, unlike format null, does not
    // change the ruleset's file or modified flag; text and HTML exports leave both alone too.
    if (format == null)
    {
      ruleset.setFile(file);
      ruleset.setModified(false);
    }
    return true;
  }

  /**
   * All three forms list the items in this order: counters, then assessments, then groups.
   */
  private static Vector<RuleOwner> items(GameState ruleset)
  {
    Vector<RuleOwner> items = new Vector<RuleOwner>();
    items.addAll(ruleset.counters);
    items.addAll(ruleset.assessments);
    items.addAll(ruleset.groups);
    return items;
  }

  private static String heading(RuleOwner item)
  {
    if (item instanceof CounterItem)
      return "Counter: " + item.getName();
    // The selector is added only when it is set, as in "Main group: X (selector: Y)".
    if (item instanceof GroupItem)
      return "Main group: " + item.getName()
        + (((GroupItem) item).selector == null ? "" : " (selector: " + ((GroupItem) item).selector + ")");
    // Any item that is neither a counter nor a group is headed as an assessment.
    return "Assessment: " + item.getName();
  }

  private static void names(StringBuilder out, String tag, Vector<String> names)
  {
    for (String name : names)
      out.append("<" + tag + ">" + HtmlUtil.escapeMarkup(name) + "</" + tag + ">\n");
  }

  public static String toMarkup(GameState ruleset)
  {
    StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    out.append("<ruleset type=\"" + (ruleset.isPlayingRules() ? "playing" : "bidding") + "\">\n");
    names(out, "suitVariable", ruleset.suitVariables);
    names(out, "booleanVariable", ruleset.booleanVariables);
    names(out, "suitAttribute", ruleset.suitAttributes);
    names(out, "config", ruleset.configs);
    names(out, "convention", ruleset.conventions);
    names(out, "selection", ruleset.selections);
    names(out, "counterView", ruleset.counterViews);
    out.append("<saveVariableUsage>" + ruleset.saveVariableUsage + "</saveVariableUsage>\n");
    for (RuleOwner item : items(ruleset))
      out.append(item.toMarkup() + "\n");
    return out.append("</ruleset>\n").toString();
  }

  public static String toPlainText(GameState ruleset)
  {
    StringBuilder out = new StringBuilder(ruleset.isPlayingRules() ? "Playing rules" : "Bidding rules");
    out.append("\n");
    for (RuleOwner item : items(ruleset))
    {
      // Each heading follows a blank line, and each of its rules is indented by two spaces.
      out.append("\n" + heading(item) + "\n");
      for (RuleElement rule : item.getRules())
        out.append("  " + rule.toPlainText() + "\n");
    }
    return out.toString();
  }

  public static String toHtml(GameState ruleset)
  {
    String title = ruleset.isPlayingRules() ? "Playing rules" : "Bidding rules";
    StringBuilder out = new StringBuilder("<html><head><title>" + title + "</title></head><body>\n<h1>"
      + title + "</h1>\n");
    for (RuleOwner item : items(ruleset))
    {
      // The heading is encoded here because only the rules encode their own text, through toHtml.
      out.append("<h2>" + HtmlUtil.encodeHtml(heading(item)) + "</h2>\n<ul>\n");
      for (RuleElement rule : item.getRules())
        out.append("<li>" + rule.toHtml() + "</li>\n");
      out.append("</ul>\n");
    }
    return out.append("</body></html>\n").toString();
  }
}
