/**
 * A counter's length that we have in a suit.
 */
public class LengthCount extends Holding
{
  /**
   * The counter is kept by name only.
   */
  private String name;

  public LengthCount(String text, SubjectNode player, Expression expression, String description,
                     String name)
  {
    super(text, player, expression, description);
    this.name = name;
  }

  public String getName() { return name; }
}
