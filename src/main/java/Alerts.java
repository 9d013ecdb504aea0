import java.awt.Toolkit;

/**
 * The sounds by which the program calls the user.
 */
public class Alerts
{
  /** A beep: a long task, such as a batch run, is done. */
  public static void signalDone()
  {
    Toolkit.getDefaultToolkit().beep();
  }
}
