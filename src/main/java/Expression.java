/**
 * The base of the nodes of the rule language: each keeps the text it was
 * read from.
 */
public abstract class Expression implements Annotated
{
  protected String text;

  public Expression(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  public String getKind()
  {
    String name = getClass().getName();
    return name.substring(0, 1).toLowerCase() + name.substring(1);
  }

  public String describe()
  {
    return text;
  }

  @Override
  public String toString()
  {
    return text;
  }
}
