/**
 * A rule of an assessment that sets a counter to a value.
 */
public class CounterSettingRule extends SettingRule
{
  private SpacedValue valueNode;

  public CounterSettingRule(String name, String suffix, String value)
  {
    super(name, suffix, value, new ChangeCall(name));
    valueNode = new SpacedValue("to", suffix);
    target = NumberCheck.isNumber(value) ? new ConstantNode(value) : new ValueNode(value);
  }

  public Annotated getValueNode() { return valueNode; }

  @Override
  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    renderState.setCounter(name, value);
  }
}
