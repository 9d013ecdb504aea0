/**
 * A boolean variable, an assessment, a suit variable or a fact of the
 * auction named in a rule.
 */
public class CollectionNode extends Expression
{
  public CollectionNode(String name)
  {
    super(name);
  }
}
