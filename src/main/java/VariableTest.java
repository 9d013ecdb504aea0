/**
 * A condition of a rule: a counter, assessment or variable, a relation, and
 * the value it is compared with.
 */
public class VariableTest
{
  private Annotated left;
  private String relation;
  private String valueText;
  private Annotated right;
  private GameState ruleset;

  public VariableTest(Annotated left, String relation, String valueText, GameState ruleset)
  {
    this.left = left;
    this.relation = relation.intern();
    this.valueText = valueText;
    this.ruleset = ruleset;
    // The value side becomes a range only when the relation is "is from" and " to " follows at
    // least one character. For example, "12 to 14" has indexOf 2 and gives a PassCall of "12" and
    // "14". Text that NumberCheck takes as a number, such as "5", gives a ConstantNode, and any
    // other text gives a ValueNode.
    int to = valueText.indexOf(" to ");
    if (relation.equals("is from") && to > 0)
      right = new PassCall(valueText.substring(0, to).trim(), valueText.substring(to + 4).trim());
    else if (NumberCheck.isNumber(valueText))
      right = new ConstantNode(valueText);
    else
      right = new ValueNode(valueText);
  }

  public Annotated getLeft()    { return left; }
  public Annotated getRight()   { return right; }
  public String getRelation()   { return relation; }
  public String getValueText()  { return valueText; }
  public GameState getRuleset() { return ruleset; }
}
