/**
 * One item of a help page: text, a link to a page, or a paragraph marker.
 */
public class HelpItem extends TalkItem
{
  /** For a pager link, the page of the pages shown and the last of them. */
  public int currentPage;
  public int lastPage;
  /** For a pager link, the history that it needs. */
  public int historyRequirement;

  /**
   * These constructors leave currentPage and lastPage at 0.
   */
  public HelpItem(String text)                        { super(text); }
  public HelpItem(String text, int style)             { super(text, style); }
  public HelpItem(int action, String text, int style) { super(action, text, style); }
  public HelpItem(int paragraph, int value)           { super(paragraph, value); }

  /** A pager link. */
  public HelpItem(int action, int currentPage, int lastPage, String text, int style)
  {
    // No constructor shown sets historyRequirement, so it stays 0 unless it is set from outside.
    super(action, text, style);
    this.currentPage = currentPage;
    this.lastPage = lastPage;
  }
}
