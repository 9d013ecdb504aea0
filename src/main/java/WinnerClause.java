/**
 * The winner of a trick.
 */
public class WinnerClause extends Expression
{
  private WinnerSource source;

  public WinnerClause(String text, WinnerSource source)
  {
    super(text);
    this.source = source;
  }

  public WinnerSource getSource() { return source; }
}
