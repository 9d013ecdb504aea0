/**
 * A rule of a playing ruleset that sets a boolean variable.
 */
public class BooleanSettingRule extends SettingRule
{
  public BooleanSettingRule(String name, String suffix, String value)
  {
    super(name, suffix, value, new CollectionNode(name));
  }
}
