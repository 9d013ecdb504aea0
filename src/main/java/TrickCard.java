/**
 * The word naming a card of a trick, such as lead.
 */
public class TrickCard extends Expression
{
  public TrickCard(String text)
  {
    super(text);
  }
}
