/**
 * What the rule language gives for a text that it cannot read.
 */
public class ParseError extends Expression
{
  private String message;

  public ParseError(String text, String message)
  {
    super(text);
    this.message = message;
  }

  public String getMessage() { return message; }

  @Override
  public String describe()
  {
    return message + ": " + text;
  }
}
