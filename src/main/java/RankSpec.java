/**
 * The cases of a case expression named by ranks: a quantifier, the ranks and a condition.
 */
public class RankSpec extends AttributeSpec
{
  private String quantifier;
  private String value;
  private String condition;

  public RankSpec(String text, String quantifier, String value, String condition)
  {
    super(text);
    this.quantifier = quantifier;
    this.value = value;
    this.condition = condition.intern();
  }

  public String getQuantifier() { return quantifier; }
  public String getValue()      { return value; }

  public String getCondition(boolean summary) { return condition; }
}
