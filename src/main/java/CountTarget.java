/**
 * Four counts, one a suit, that card counts are compared with.
 */
public class CountTarget extends Expression
{
  public String[] values;

  public CountTarget(String text, String[] values)
  {
    super(text);
    this.values = values;
  }
}
