/**
 * An attribute of the suit that a suit variable names.
 */
public class ActorType extends Expression
{
  private Expression expression;
  private String attribute;

  public ActorType(String text, String suitVariable, String attribute)
  {
    super(text);
    this.expression = new VariableItem(suitVariable);
    this.attribute = attribute;
  }

  public Expression getExpression() { return expression; }
  public String getAttributeText()  { return attribute; }
  public String getAttribute()      { return attribute; }
}
