/**
 * A rule named by the variable that a setting rule sets.
 */
public class NamedRule extends Expression
{
  public NamedRule(String text)
  {
    super(text);
  }
}
