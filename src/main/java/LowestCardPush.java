/**
 * A player's lowest card that pushes out a count of higher cards in a suit.
 */
public class LowestCardPush extends Expression
{
  /**
   * The player, the card and the count are kept as raw text; only the expression is a parsed part.
   */
  private String playerName;
  private String lowestCard;
  private String count;
  private Expression expression;

  public LowestCardPush(String text, String playerName, String lowestCard, String count,
                        Expression expression)
  {
    super(text);
    this.playerName = playerName;
    this.lowestCard = lowestCard;
    this.count = count;
    this.expression = expression;
  }

  public String getPlayerName()     { return playerName; }
  public String getLowestCard()     { return lowestCard; }
  public String getCount()          { return count; }
  public Expression getExpression() { return expression; }
}
