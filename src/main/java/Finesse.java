/**
 * A card a player finesses with: the kind of finesse, the suit's card and its rank.
 */
public class Finesse extends Expression
{
  /**
   * FinesseNode passes all six arguments straight here and declares no fields of its own, so the
   * text and these five parts are everything a finesse node holds.
   */
  private String playerName;
  private String finesseType;
  private String suitText;
  private String rank;
  private Expression expression;

  public Finesse(String text, String playerName, String finesseType, String suitText, String rank,
                 Expression expression)
  {
    // Nothing is checked or copied. The text kept by Expression is what getText, describe and
    // toString return, whatever the player, kind, suit and rank say.
    super(text);
    this.playerName = playerName;
    this.finesseType = finesseType;
    this.suitText = suitText;
    this.rank = rank;
    this.expression = expression;
  }

  public String getPlayerName()     { return playerName; }
  public String getFinesseType()    { return finesseType; }
  public String getSuitText()       { return suitText; }
  public String getRank()           { return rank; }
  public Expression getExpression() { return expression; }
}
