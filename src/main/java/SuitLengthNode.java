/**
 * A contract's length in a suit tested by a condition.
 */
public class SuitLengthNode extends ContractPlacement
{
  public SuitLengthNode(String text, Contract contract, Expression expression)
  {
    super(text, contract, expression);
  }
}
