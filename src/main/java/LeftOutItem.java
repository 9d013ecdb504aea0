/**
 * A number of cards or suits left out.
 */
public class LeftOutItem extends Expression
{
  /**
   * Stored as given; nothing here checks for null.
   */
  private ConstantNode quantifier;

  public LeftOutItem(String text, ConstantNode quantifier)
  {
    super(text);
    this.quantifier = quantifier;
  }

  public ConstantNode getQuantifier() { return quantifier; }
}
