/**
 * The part of a case expression that says which cases it takes.
 */
public abstract class AttributeSpec extends Expression
{
  public AttributeSpec(String text)
  {
    super(text);
  }
}
