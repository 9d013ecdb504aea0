/**
 * An attribute of the suit that a suit variable names.
 */
public class ActorType extends Expression
{
  private Expression expression;
  private Annotated attribute;

  public ActorType(String text, String suitVariable, String attribute)
  {
    super(text);
    // The suit variable is held as a call wrapped in an expression node, and the attribute as a
    // variable item.
    this.expression = new ExpressionNode(new ContractCall(suitVariable));
    this.attribute = new VariableItem(attribute);
  }

  public Expression getExpression() { return expression; }
  /**
   * Reads the attribute's own text, not the text passed to Expression.
   */
  public String getAttributeText()  { return attribute.getText(); }
  public Annotated getAttribute()   { return attribute; }
}
