/**
 * The card of a play rule or a hand that finesses.
 */
public class FinesseNode extends Finesse implements CardSource, CardSelector
{
  public FinesseNode(String text, String playerName, String finesseType, String suitText,
                     String rank, Expression expression)
  {
    super(text, playerName, finesseType, suitText, rank, expression);
  }
}
