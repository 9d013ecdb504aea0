/**
 * A count of a qualified kind on a target, as on the opponents' suits.
 */
public class TargetSelector extends Expression
{
  private String target;
  private String qualifier;
  private ValueNode quantifier;
  private String number;
  private String condition;

  public TargetSelector(String text, String target, String qualifier, ValueNode quantifier,
                        String number, String condition)
  {
    super(text);
    this.target = target.intern();
    this.qualifier = qualifier;
    this.quantifier = quantifier;
    this.number = number;
    this.condition = condition;
  }

  public String getTarget()        { return target; }
  public String getQualifier()     { return qualifier; }
  public ValueNode getQuantifier() { return quantifier; }
  public String getCondition()     { return condition; }

  /** The number of the count, as the ruleset writes numbers. */
  public String getNumberText(GameState ruleset) { return number; }
}
