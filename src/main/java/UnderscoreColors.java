import java.awt.Color;

/**
 * The codes of underscored text: what a click on it does shows in its colour.
 */
public interface UnderscoreColors
{
  public static final int UNDERSCORE_BLACK  = 80;  // pops up more information
  public static final int UNDERSCORE_RED    = 81;  // sets off rule samples; a changed item
  public static final int UNDERSCORE_BLUE   = 83;  // the page just visited
  public static final int UNDERSCORE_GREEN  = 84;  // goes to another page or acts
  public static final int UNDERSCORE_YELLOW = 86;  // makes the main screen blink

  public static final Color blueColor   = new Color(40, 60, 200);
  public static final Color greenColor  = new Color(20, 130, 40);
  public static final Color yellowColor = new Color(200, 170, 0);
}
