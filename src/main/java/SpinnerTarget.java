/**
 * What a spinner of a view sets: the text size of the view's menu.
 */
public class SpinnerTarget
{
  public Object value;

  public SpinnerTarget(Object value)
  {
    this.value = value;
  }

  public int intValue()
  {
    return ((Number) value).intValue();
  }
}
