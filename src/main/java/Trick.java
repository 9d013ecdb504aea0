import java.util.Vector;

/**
 * The cards of one trick, in the order they were played, and its trump suit.
 */
public class Trick
{
  private Vector<PlayedCard> cards = new Vector<PlayedCard>();
  private int trump; // 0 clubs to 3 spades, 4 notrump

  public Trick(int trump)
  {
    this.trump = trump;
  }

  public void add(PlayedCard card)  { cards.addElement(card); }
  public int size()                 { return cards.size(); }
  public boolean isComplete()       { return cards.size() == BaseConstants.SEAT_COUNT; }
  public Vector<PlayedCard> getCards() { return cards; }
  /**
   * Throws on a trick with no cards.
   */
  public int getLeader()            { return cards.elementAt(0).getSeat(); }

  /** The card that wins the trick so far: the highest trump, else the highest of the led suit. */
  public PlayedCard getWinner()
  {
    PlayedCard best = cards.elementAt(0);
    for (PlayedCard c : cards)
    {
      // The suit is the card number divided by the rank count; e.g. with 13 ranks, card 27 is in
      // suit 2.
      int suit = c.getCard() / GameConstants.RANK_COUNT, bestSuit = best.getCard() / GameConstants.RANK_COUNT;
      // Within a suit, the higher number wins. A trump beats a card of any other suit, and a card
      // of another non-trump suit never wins. With trump 4 no suit matches, so only the led suit
      // can win.
      if (suit == bestSuit ? c.getCard() > best.getCard() : suit == trump)
        best = c;
    }
    return best;
  }

  /** The cards as a line of a PBN play section. */
  public String toPbn()
  {
    String text = "";
    for (PlayedCard c : cards)
      text += (text.length() > 0 ? " " : "") + c;
    return text;
  }
}
