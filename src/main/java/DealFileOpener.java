/*
 * Reads a PBN file line by line into Deal objects and wraps them in a DealFile, or in a
 * PairedDealFile when any deal names a partnership. Tags, calls and comments gather for the
 * current game until a blank line or a repeated tag name closes it. Deal.setTags then builds the
 * deal, and the first error it returns stops the whole read. Calls come only from lines under the
 * Auction tag.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * Opens a PBN deal file: reads its games (tag pairs, the auction section,
 * comments) into deals. A comment that starts with a colon, as ":N 1C", is
 * a specification of the deal; other comments are its notes.
 */
public class DealFileOpener
{
  /**
   * Matches a whole tag-pair line such as [Board "3"]: group 1 is the name, group 2 the text
   * between the outer quotes.
   */
  private static final Pattern TAG = Pattern.compile("\\[(\\w+)\\s+\"(.*)\"\\]");

  /**
   * The deal file, or null, after a message, when it cannot be read or holds
   * no deals; with create, a missing file is a new file with no deals.
   */
  public static DealFile open(JFrame frame, String name, boolean create)
  {
    File file = new File(name);
    if (create && !file.exists())
      return new DealFile(name);
    List<String> lines;
    try
    {
      lines = Files.readAllLines(file.toPath());
    }
    catch (IOException e)
    {
      AppUtil.showError(frame, "The deal file " + name + " cannot be read.");
      return null;
    }
    Vector<Deal> deals = new Vector<Deal>();
    Map<String, String> tags = new LinkedHashMap<String, String>();
    Vector<String> calls = new Vector<String>();
    Vector<String> comments = new Vector<String>();
    String section = "", comment = null;
    // The added blank line closes the last game, so it also becomes a deal inside the loop.
    lines.add("");
    for (String line : lines)
    {
      String text = line.trim();
      // A comment may span lines, joined with spaces; only the text between its opening brace and
      // the first closing brace is kept.
      if (comment != null || text.startsWith("{"))
      {
        comment = (comment == null ? "" : comment + " ") + text;
        if (comment.contains("}"))
        {
          comments.addElement(comment.substring(1, comment.indexOf('}')).trim());
          comment = null;
        }
        continue;
      }
      Matcher tag = TAG.matcher(text);
      // A tag whose name the game already holds, such as a second Board with no blank line
      // between, starts a new game.
      if (text.length() == 0 || tag.matches() && tags.containsKey(tag.group(1)))
      {
        if (tags.size() > 0)
        {
          Deal deal = new Deal(null, null, null);
          String error = deal.setTags(tags, calls);
          if (error != null)
          {
            AppUtil.showError(frame, "Deal " + (deals.size() + 1) + " of " + name + ": " + error);
            return null;
          }
          for (String c : comments)
            (c.startsWith(":") ? deal.specifications : deal.notes).addElement(c);
          deals.addElement(deal);
        }
        tags = new LinkedHashMap<String, String>();
        calls = new Vector<String>();
        comments = new Vector<String>();
        section = "";
      }
      if (tag.matches())
      {
        tags.put(tag.group(1), tag.group(2));
        section = tag.group(1);
      }
      else if (section.equals("Auction") && !text.startsWith("%") && !text.startsWith(";"))
        for (String word : text.split("\\s+"))
        {
          String call = Deal.fromPbnCall(word.replaceAll("[!?]+$", ""));
          if (call != null)
            calls.addElement(call);
          // AP stands for all pass here: passes are added until the auction is over.
          while (word.equalsIgnoreCase("AP") && !RenderState.isAuctionOver(calls))
            calls.addElement("P");
        }
    }
    if (deals.size() == 0)
    {
      AppUtil.showError(frame, "The deal file " + name + " holds no deals.");
      return null;
    }
    boolean paired = false;
    for (Deal deal : deals)
      paired |= deal.partnership.length() > 0;
    DealFile dealFile = paired ? new PairedDealFile(name) : new DealFile(name);
    for (Deal deal : deals)
    {
      deal.deals = dealFile;
      // A deal with no title reads as "Board 3" for board 3; one with no short name takes the
      // board.
      deal.title = deal.title == null ? "Board " + deal.board : deal.title;
      deal.shortName = deal.shortName == null ? deal.board : deal.shortName;
      dealFile.items.addElement(deal);
    }
    dealFile.refreshEntries();
    return dealFile;
  }
}
