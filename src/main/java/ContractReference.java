/**
 * A suit named by the contract.
 */
public class ContractReference extends Expression
{
  public ContractReference(String suitName)
  {
    super(suitName.intern());
  }

  public String getSuitName() { return text; }
}
