/**
 * The ids of the help pages, the same numbers as the links to them.
 */
public interface HelpPageIds
{
  public static final int MAIN_PAGE           = 0;
  public static final int BACK_LINK           = 1;
  public static final int NEXT_LINK           = 2;
  public static final int ABOUT_PAGE          = 4;
  public static final int RELEASE_LEVEL_PAGE  = 5;
  public static final int HOME_DIRECTORY_PAGE = 6;
  public static final int CLIPBOARD_PAGE      = 7;
  public static final int BUG_REPORT_PAGE     = 8;
  public static final int BACKGROUND_PAGE     = 12;
  public static final int CAVEATS_PAGE        = 13;
}
