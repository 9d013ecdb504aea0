/**
 * A suit of dummy named by a word.
 */
public class DummySuit extends Expression
{
  public DummySuit(String name)
  {
    super(name);
  }

  public String getName() { return text; }
}
