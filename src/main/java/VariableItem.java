/**
 * An assessment, a boolean variable or a fact of the auction named in a rule.
 */
public class VariableItem extends Expression
{
  public VariableItem(String name)
  {
    super(name);
  }

  public String getName() { return text; }
}
