/**
 * The trick that a trick's winner or leader is named by.
 */
public abstract class WinnerSource extends Expression
{
  public WinnerSource(String text)
  {
    super(text);
  }
}
