/**
 * A card played to a trick, and the seat that played it.
 */
public class PlayedCard
{
  private int card;
  private int seat;

  public PlayedCard(int card, int seat)
  {
    this.card = card;
    this.seat = seat;
  }

  public int getCard()      { return card; }
  public int getSeat()      { return seat; }
  public int getPlayer()    { return seat; }

  /** True for a claim of the remaining tricks; a card is never one. */
  public boolean isClaim()  { return false; }

  @Override
  public String toString()
  {
    return Deal.cardName(card);
  }
}
