/**
 * Tidies the shared state after a long task such as a batch run.
 */
public class Housekeeping
{
  /** Forgets the file and board that the batch run was running. */
  public static void cleanUp()
  {
    Globals.runningFile = null;
    Globals.runningBoard = null;
  }
}
