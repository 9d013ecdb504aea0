/*
 * Builds help pages as flat, ordered lists of HelpItem entries appended to a Vector the caller
 * supplies; the order of the items is the order in which they are shown. Each page method first
 * calls a header helper and then adds text runs, newline strings and link items. A link item
 * carries the id of its target page and takes its colour from context.linkColor for that same id.
 * The header helpers read context.history and context.historyIndex to decide whether Back and Next
 * appear, and whether each is a live link or greyed text. The class keeps no state of its own, so
 * every call depends only on its arguments and on Globals.
 */
import java.util.Vector;

/**
 * Holds only static methods; the page ids, styles and colours come from the implemented constant
 * interfaces.
 */
public class HelpPages
  implements CommandCodes, HelpPageIds, TextStyles, ParagraphStyles, UnderscoreColors
{
  /**
   * These runs of spaces draw a horizontal line when they are given an underscore style: the
   * narrow one in black on the main page and the wide one in red around the rule-sample note.
   */
  public static final String spacerWide   = "                                                  ";
  public static final String spacerNarrow = "                         ";

  /**
   * Lays out the main menu: the header, a black rule, groups of links separated by blank lines, a
   * second rule, and then a legend that explains the underscore colours.
   */
  public static void addMainHelpPage(HelpContext context, Vector<HelpItem> items)
  {
    addPageHeader("Northwind Cardplay - Help Main Page", context, items);
    
    // A paragraph-style item comes before the runs it governs, so it has to be added before any
    // text on the page.
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));
    items.addElement(new HelpItem(spacerNarrow, UNDERSCORE_BLACK));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(" "));
    // Each link is wrapped in single-space items, so the underscored area runs one space past the
    // text on both sides.
    items.addElement(new HelpItem(ABOUT_PAGE, "About the game", context.linkColor(ABOUT_PAGE)));    // item  4
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(RELEASE_LEVEL_PAGE, "Release level", context.linkColor(RELEASE_LEVEL_PAGE)));       // item  5
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(BACKGROUND_PAGE, "Background Information", context.linkColor(BACKGROUND_PAGE)));   // item 12
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    // Some targets here are plain numbers instead of named ids, so the same number has to be
    // passed both as the link id and to linkColor, or the link takes the colour meant for another
    // page.
    items.addElement(new HelpItem(10, "The Object of Bidding", context.linkColor(10)));       // item 10
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(11, "The Object of Playing", context.linkColor(11)));       // item 11
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(CAVEATS_PAGE, "Caveats", context.linkColor(CAVEATS_PAGE)));             // item 13
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(14, "Main Screen", context.linkColor(14)));        // item 14
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(26, "How do I play the game?", context.linkColor(26)));           // item 26
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(20, "What are rules?", context.linkColor(20)));                 // item 20
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(24, "How do the rules bid?", context.linkColor(24)));           // item 24
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(25, "How do the rules make a play?", context.linkColor(25)));   // item 25
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(27, "What information is in the info window?", context.linkColor(27)));   // item 27
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(28, "How can I see what a player knows?", context.linkColor(28)));  // item 28
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(30, "How are possible tricks determined?", context.linkColor(30)));          // item 30
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(31, "How are finesses determined?", context.linkColor(31)));               // item 31
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(32, "How do I work with deals?", context.linkColor(32)));       // item 32
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem(33, "How do I run over the network?", context.linkColor(33)));             // item 33
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n"));
    
    // The bug-report link closes the list and is followed by a blank line, which separates it from
    // the rule and legend below.
    items.addElement(new HelpItem(BUG_REPORT_PAGE, "What if I hit a bug?", context.linkColor(BUG_REPORT_PAGE)));                    // item  8
    items.addElement(new HelpItem(" "));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(spacerNarrow, UNDERSCORE_BLACK));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("In these help pages:"));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("Only the most basic knowledge of bridge is assumed. "));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("The term \"player\" refers to the game's four internal "));
    items.addElement(new HelpItem("players, not the human using the game."));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("Items underscored in "));
    // Each colour word is drawn with its own underscore style, so the legend shows itself; the
    // text at 388 says these samples are for show only.
    items.addElement(new HelpItem("green", UNDERSCORE_GREEN));
    items.addElement(new HelpItem(" will transfer you to additional help pages."));
    items.addElement(new HelpItem("\n"));
    
    items.addElement(new HelpItem("An item underscored in "));
    items.addElement(new HelpItem("blue", UNDERSCORE_BLUE));
    items.addElement(new HelpItem(" is the page you just visited."));
    items.addElement(new HelpItem("\n"));
    
    items.addElement(new HelpItem("Items underscored in "));
    items.addElement(new HelpItem("yellow", UNDERSCORE_YELLOW));
    items.addElement(new HelpItem(" will cause the related panel or text on the main screen to blink."));
    items.addElement(new HelpItem("\n"));
    
    items.addElement(new HelpItem("Items simply "));
    items.addElement(new HelpItem("underscored", UNDERSCORE_BLACK));
    items.addElement(new HelpItem(" pop up a small window with additional information."));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem("(Except for the preceeding four, which are for show only.)"));
    items.addElement(new HelpItem("\n"));
    
    // Two wide red rules, here and at the end of the method, enclose the note about rule samples.
    items.addElement(new HelpItem(spacerWide, UNDERSCORE_RED));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("(And except for items underscored in rule samples set off between "));
    items.addElement(new HelpItem("red", STYLE_RED));
    items.addElement(new HelpItem(" lines.)"));
    items.addElement(new HelpItem("\n"));
    
    items.addElement(new HelpItem(spacerWide, UNDERSCORE_RED));
  }

  /**
   * Switches to text paragraph style for the long notice, then back to menu style for the short
   * contact lines.
   */
  public static void addAboutPage(HelpContext context, Vector<HelpItem> items)
  {
    addPageHeader("About Northwind Cardplay", context, items);

    items.addElement(new HelpItem(PARAGRAPH_TEXT, 0));
    items.addElement(new HelpItem("While I hope that you enjoy the game and do not encounter any problems, I make no guarantees of any kind about this game. I have not put anything in this game with the intention of hurting you or your computer, but, I assume no liability for any damages resulting from either the use or misuse of this game. I make this game available to you to use as is without giving you the right to modify or reverse engineer the game. You may make as many copies of the game as you like and give them to anyone you wish."));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));
    items.addElement(new HelpItem("Send comments to:"));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem("feedback@northwind-cardplay.example"));
    items.addElement(new HelpItem("\n"));
  }

  /**
   * Shows three title lines and pads each one with spaces so that their underscores end close to
   * the same column.
   */
  public static void addReleaseLevelPage(HelpContext context, Vector<HelpItem> items)
  {
    addPageHeader("Northwind Cardplay Release Level", context, items);
    
    // len ends up as the greatest of the three value lengths; each line has a 15-character label,
    // so the values all start in the same column.
    int len = Globals.releaseLevel.length();
    
    if (Globals.releaseDate.length() > len)
      len = Globals.releaseDate.length();
    if (Globals.modifiedDate.length() > len)
      len = Globals.modifiedDate.length();
    
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("Release level: " + Globals.releaseLevel, STYLE_TITLE));
    // A shorter value gets len minus its length plus one spaces, for example a value of length 3
    // against len 10 gets 8 spaces; the longest value gets none from this branch.
    if (Globals.releaseLevel.length() < len)
      items.addElement(new HelpItem(StringUtil.repeat(" ",len - Globals.releaseLevel.length()+1))); // spacers for underscore
    // Every line, including the longest one, also gets four fixed spaces, so the underscore runs
    // past the text on all three lines.
    items.addElement(new HelpItem("    "));  // more spacers for underscore
    items.addElement(new HelpItem("\n"));

    items.addElement(new HelpItem("     Released: " + Globals.releaseDate, STYLE_TITLE));
    if (Globals.releaseDate.length() < len)
      items.addElement(new HelpItem(StringUtil.repeat(" ",len - Globals.releaseDate.length()+1))); // spacers for underscore
    items.addElement(new HelpItem("    "));  // more spacers for underscore
    items.addElement(new HelpItem("\n"));
    
    items.addElement(new HelpItem("     Modified: " + Globals.modifiedDate, STYLE_TITLE));
    if (Globals.modifiedDate.length() < len)
      items.addElement(new HelpItem(StringUtil.repeat(" ",len - Globals.modifiedDate.length()+1))); // spacers for underscore
    items.addElement(new HelpItem("    "));  // more spacers for underscore
    items.addElement(new HelpItem("\n"));
  }

  /**
   * Shows Globals.gameFile and Globals.homeDirectory, each under its own caption, with a blank
   * line after every part.
   */
  public static void addHomeDirectoryPage(HelpContext context, Vector<HelpItem> items)
  {
    addPageHeader("Northwind Cardplay Home Directory", context, items);
    
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));
    items.addElement(new HelpItem("The file that holds the game is:", STYLE_TITLE));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(Globals.gameFile, STYLE_TITLE));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("That file is in the directory:", STYLE_TITLE));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(Globals.homeDirectory, STYLE_TITLE));
    items.addElement(new HelpItem("\n\n"));
  }

  /**
   * Only the header is built here; all the page body comes from Globals.clipboard.addContents,
   * which appends to the same list.
   */
  public static void addClipboardPage(HelpContext context, Vector<HelpItem> items)
  {
    addPageHeader("Northwind Cardplay Clipboard Contents", context, items);
    Globals.clipboard.addContents(items);
  }

  /**
   * Four text paragraphs describe the kinds of bug report, followed by a menu-style block with the
   * contact line.
   */
  public static void addBugReportPage(HelpContext context, Vector<HelpItem> items)
  {
    addPageHeader("Reporting bugs in Northwind Cardplay", context, items);
    
    items.addElement(new HelpItem(PARAGRAPH_TEXT, 0));
    items.addElement(new HelpItem("I hope you enjoy this game without running into any problems. However, as with any software, you may encounter a bug at some time. If you do, please record what you did before hitting the bug. If possible, recreate the error. If you can recreate the error and record the steps taken to reproduce the error, that will make the problem much easier to solve."));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("Some bugs may be encountered in the editor. For example, you create a new rule and add some test. But, when you try to change the value of the test, you do not see the particular value you need. If you hit an error such as this, record the test and the desired value in an email. Include a screen shot of the error, if possible."));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem("Some bugs may be encountered during tracing of a bid or play. Please save the deal to file along with any bidding or play preceeding the error. Attach the deal file to your email."));
    items.addElement(new HelpItem("\n\n"));

    items.addElement(new HelpItem("Some bugs are uncovered by a particular deal or set of deals. Again, please include the deal file in your email report."));
    items.addElement(new HelpItem("\n\n"));

    items.addElement(new HelpItem("Some bugs are caused by an incorrect setting in the code. These types of bugs cause a popup message to display. These bugs also cause a log file to be created. The popup message contains the name of the log file. Attach this log file to your report. If the problem appears related to a particular deal, save the deal to file and send the file along with your report."));
    items.addElement(new HelpItem("\n\n"));
    
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));
    items.addElement(new HelpItem("Put any information into an email and send to:"));
    items.addElement(new HelpItem("\n"));
    items.addElement(new HelpItem("feedback@northwind-cardplay.example"));
    items.addElement(new HelpItem("\n"));
  }
  
  /**
   * Produces the line "   Back   title   Next   " followed by a blank line. Back and Next appear
   * only when the history holds more than one page. Back is a link only when historyIndex is above
   * 0, and Next only when historyIndex is below the last index. For example, with a history of 3
   * and an index of 0, Back is greyed and Next is a link; with an index of 2 it is the other way
   * round. The wildcard type lets callers pass a Vector declared for a supertype of HelpItem.
   */
  protected static void addPageHeader(String title,
                                      HelpContext context,
                                      Vector<? super HelpItem> items)
  {
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));

    // With a history of only one page, neither Back nor Next is added, and the title starts the
    // line.
    if (context.history.size() > 1)
    {
      items.addElement(new HelpItem("   "));  // first 3 spaces for underscore
      if (context.historyIndex > 0)  // can not go back from first page of history
        items.addElement(new HelpItem(BACK_LINK, "Back", UNDERSCORE_GREEN));
      else
        items.addElement(new HelpItem("Back", STYLE_GREYED));
      items.addElement(new HelpItem("   ")); // last 3 space for underscore
    }
    
    items.addElement(new HelpItem(title, STYLE_TITLE));

    if (context.history.size() > 1)
    {
      items.addElement(new HelpItem("   "));  // first 3 spaces for underscore
      if (context.historyIndex < context.history.size()-1)  // can not go forward from last page of history
        items.addElement(new HelpItem(NEXT_LINK, "Next", UNDERSCORE_GREEN));
      else
        items.addElement(new HelpItem("Next", STYLE_GREYED));
      items.addElement(new HelpItem("   ")); // last 3 space for underscore
    }

    // The two newlines end the header line and leave one blank line before the page body.
    items.addElement(new HelpItem("\n\n")); // two newlines for below
  }
  
  /**
   * Uses the same Back and Next rules as addPageHeader, but ends the title line with a single
   * newline so that the subtitle sits right under it, and puts the blank line after the subtitle
   * instead.
   */
  protected static void addPageHeaderWithSubtitle(String title, String subtitle,
                                                  HelpContext context,
                                                  Vector<HelpItem> items)
  {
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));

    if (context.history.size() > 1)
    {
      items.addElement(new HelpItem("   "));  // first 3 spaces for underscore
      if (context.historyIndex > 0)  // can not go back from first page of history
        items.addElement(new HelpItem(BACK_LINK, "Back", UNDERSCORE_GREEN));
      else
        items.addElement(new HelpItem("Back", STYLE_GREYED));
      items.addElement(new HelpItem("   ")); // last 3 space for underscore
    }
    
    items.addElement(new HelpItem(title, STYLE_TITLE));
    
    if (context.history.size() > 1)
    {
      items.addElement(new HelpItem("   "));  // first 3 spaces for underscore
      if (context.historyIndex < context.history.size()-1)  // can not go forward from last page of history
        items.addElement(new HelpItem(NEXT_LINK, "Next", UNDERSCORE_GREEN));
      else
        items.addElement(new HelpItem("Next", STYLE_GREYED));
      items.addElement(new HelpItem("   ")); // last 3 space for underscore
    }
    
    items.addElement(new HelpItem("\n"));
    
    items.addElement(new HelpItem(subtitle, STYLE_SUBTITLE));
    
    items.addElement(new HelpItem("\n\n")); // two newlines for below
  }

  /**
   * Uses the same Back and Next rules, with eight extra spaces before Back. It adds a page counter
   * "current of last" after Next, with both numbers formatted by StringUtil.padNumber with 3.
   */
  protected static void addPageHeaderWithPager(String title, int currentPage, int lastPage,
                                               int historyRequirement,
                                               HelpContext context,
                                               Vector<HelpItem> items)
  {
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));

    if (context.history.size() > 1)
    {
      items.addElement(new HelpItem("        "));  // extra space before the back link
      items.addElement(new HelpItem("   "));  // first 3 spaces for underscore
      if (context.historyIndex > 0)  // can not go back from first page of history
        items.addElement(new HelpItem(BACK_LINK, "Back", UNDERSCORE_GREEN));
      else
        items.addElement(new HelpItem("Back", STYLE_GREYED));
      items.addElement(new HelpItem("   ")); // last 3 space for underscore
    }
    
    items.addElement(new HelpItem(title, STYLE_TITLE));
    
    if (context.history.size() > 1)
    {
      items.addElement(new HelpItem("   "));  // first 3 spaces for underscore
      if (context.historyIndex < context.history.size()-1)  // can not go forward from last page of history
        items.addElement(new HelpItem(NEXT_LINK, "Next", UNDERSCORE_GREEN));
      else
        items.addElement(new HelpItem("Next", STYLE_GREYED));
      items.addElement(new HelpItem("   ")); // last 3 space for underscore
      
      // The counter is itself an underscored item that carries currentPage and lastPage; it is
      // added only inside the history check, so a single-page history shows no counter.
      HelpItem helpItem = new HelpItem(9,
                                    currentPage,
                                    lastPage,StringUtil.padNumber(currentPage,3),UNDERSCORE_BLACK);
      // historyRequirement is set after construction because the constructor used here takes no
      // argument for it.
      helpItem.historyRequirement = historyRequirement;
      items.addElement(helpItem);
      items.addElement(new HelpItem(" of " + StringUtil.padNumber(lastPage,3)));
    }

    items.addElement(new HelpItem("\n\n")); // two newlines for below
  }

  /**
   * Unlike the other header helpers it takes no HelpContext, so it never shows Back, Next or a
   * page counter; it only adds the title and subtitle lines and then a blank line.
   */
  protected static void addSimpleHeader(String title, String subtitle,
                                        Vector<HelpItem> items)
  {
    items.addElement(new HelpItem(PARAGRAPH_MENU, 0));
    
    items.addElement(new HelpItem(title, STYLE_TITLE));
    
    items.addElement(new HelpItem("\n"));
    
    items.addElement(new HelpItem(subtitle, STYLE_SUBTITLE));
    
    items.addElement(new HelpItem("\n\n")); // two newlines for below
  }
}
