/**
 * The number of tricks of a kind.
 */
public class EntryCall extends Expression
{
  private String trickType;

  public EntryCall(String text, String trickType)
  {
    super(text);
    this.trickType = trickType;
  }

  public String getTrickType() { return trickType; }
}
