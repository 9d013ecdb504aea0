/**
 * A contract placed in a suit.
 */
public class ContractPlacement extends Expression
{
  private Contract contract;
  private Expression expression;

  /**
   * The contract and the expression are stored as given, unchecked; the accessors return these
   * same objects.
   */
  public ContractPlacement(String text, Contract contract, Expression expression)
  {
    super(text);
    this.contract = contract;
    this.expression = expression;
  }

  public Contract contract()     { return contract; }
  public Expression expression() { return expression; }
}
