/**
 * A rule of a playing ruleset that sets an attribute of the suit that a
 * suit variable names, as in "best suit is safe".
 */
public class SuitAttributeRule extends SettingRule
{
  public SuitAttributeRule(String name, String suffix, String value, String attribute)
  {
    super(name, suffix, value, new ActorType(name,
      name.substring(0, name.length() - attribute.length()).trim(), attribute));
  }
}
