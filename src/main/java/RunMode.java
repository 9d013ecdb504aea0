/**
 * How the program runs: with its window, or unattended from the command line
 * (--batch); the label tells it in a batch run's messages.
 */
public enum RunMode
{
  WINDOW("(attended)"),
  UNATTENDED("(unattended)");

  public final String label;

  RunMode(String label)
  {
    this.label = label;
  }
}
