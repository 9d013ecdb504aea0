/**
 * A player's card that wins a trick in a suit.
 */
public class CardWinner extends Expression
{
  private String playerName;
  private String suitName;
  private Expression expression;

  /**
   * The player and suit stay as names in text, and the expression is stored as passed; nothing
   * here checks any of them.
   */
  public CardWinner(String text, String playerName, String suitName, Expression expression)
  {
    super(text);
    this.playerName = playerName;
    this.suitName = suitName;
    this.expression = expression;
  }

  public String getPlayerName()     { return playerName; }
  public String getSuitName()       { return suitName; }
  public Expression getExpression() { return expression; }
}
