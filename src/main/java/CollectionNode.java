/**
 * A boolean variable named in a rule.
 */
public class CollectionNode extends Expression
{
  public CollectionNode(String name)
  {
    super(name);
  }
}
