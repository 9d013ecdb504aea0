import java.awt.Color;

/**
 * The colours of the game's text and the codes of its text styles.
 */
public interface TextStyles
{
  public static final Color blackColor = Color.black;
  public static final Color beigeColor = new Color(245, 240, 220);
  public static final Color greyColor  = new Color(150, 150, 150);
  public static final Color redColor   = new Color(190, 30, 30);

  public static final int STYLE_PLAIN    = 0;
  public static final int STYLE_RED      = 1;
  public static final int STYLE_TITLE    = 1600;
  public static final int STYLE_SUBTITLE = 2880;
  public static final int STYLE_GREYED   = 88;
}
