/**
 * A rule that sets a variable, such as "best suit" or "how to calculate
 * steps", to a value when its conditions hold.
 */
public class SettingRule extends RuleElement
{
  protected String name;
  protected String suffix;
  protected String value;
  protected Annotated node;
  protected Annotated target;

  public SettingRule(String name, String suffix, String value, Annotated node)
  {
    this.name = name.intern();
    this.suffix = suffix;
    this.value = value;
    this.node = node;
    this.target = new ValueNode(value);
  }

  /** A setting of the named variable, of the kind that the name calls for. */
  public static SettingRule create(String name, String suffix, String value, GameState ruleset)
  {
    if (ruleset.findCounter(name) != null)
      return new CounterSettingRule(name, suffix, value);
    if (ruleset.booleanVariables.contains(name))
      return new BooleanSettingRule(name, suffix, value);
    for (String attribute : ruleset.suitAttributes)
      if (name.endsWith(" " + attribute))
        return new SuitAttributeRule(name, suffix, value, attribute);
    return new SettingRule(name, suffix, value, new VariableItem(name));
  }

  public String getName()          { return name; }
  public String getVariableName()  { return name; }
  public String getValue()         { return value; }
  public String getValueText()     { return value; }
  public Annotated getNode()       { return node; }
  public Annotated getTarget()     { return target; }

  /** The word that joins the variable to its value. */
  public Annotated getValueNode()  { return new SpacedValue("to", suffix); }

  /** The value the variable is set to. */
  @Override
  public String getText()          { return value; }

  public String toPlainText()
  {
    return conditionText() + "set " + name + " to " + value;
  }

  public String toMarkup(String markup)
  {
    return element(markup, "set");
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    renderState.setVariable(name, value);
  }
}
