/**
 * A suit (or notrump) named in a rule.
 */
public class ContractCall extends Expression
{
  public ContractCall(String suitName)
  {
    super(suitName);
  }

  public String getSuitName() { return text; }
}
