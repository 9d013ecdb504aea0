import java.awt.Component;

/**
 * The name under which the rule menus show their messages.
 */
public class Dialogs
{
  public static void showMessage(Component parent, String title, String message, boolean wait)
  {
    MessageBox.showMessage(parent, title, message, wait);
  }
}
