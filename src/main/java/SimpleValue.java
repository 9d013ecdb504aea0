/**
 * The cases of a case expression named by one value.
 */
public class SimpleValue extends AttributeSpec
{
  public SimpleValue(String value)
  {
    super(value);
  }

  public String getValue() { return text; }
}
