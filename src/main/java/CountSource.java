/**
 * The number of cards of a qualifier held by a player somewhere, by a card selector.
 */
public class CountSource extends Expression
{
  private String qualifier;
  private SubjectNode player;
  private String location;
  private CardSelector cardSelector;

  public CountSource(String text, String qualifier, SubjectNode player, String location,
                     CardSelector cardSelector)
  {
    super(text);
    this.qualifier = qualifier;
    this.player = player;
    this.location = location;
    this.cardSelector = cardSelector;
  }

  public String getQualifier()          { return qualifier; }
  public SubjectNode getPlayer()        { return player; }
  public String getLocation()           { return location; }
  public CardSelector getCardSelector() { return cardSelector; }
}
