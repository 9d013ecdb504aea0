/**
 * A bid's place: a quantifier (or none, for "the"), a level and a suit.
 */
public class LevelSuit extends Level
{
  /**
   * A null quantifier stands for "the". Level and suit are kept as expressions, not fixed values.
   */
  private Expression quantifier;
  private Expression level;
  private Expression suit;

  public LevelSuit(String text, Expression quantifier, Expression level, Expression suit)
  {
    super(text);
    this.quantifier = quantifier;
    this.level = level;
    this.suit = suit;
  }

  public Expression getQuantifier() { return quantifier; }
  public Expression getLevel()      { return level; }
  public Expression getSuit()       { return suit; }
}
