/**
 * A part that can describe rules in words: the words it uses for suits and
 * the operators that read as words.
 */
public interface Describable
{
  public static final String suitNames[] = {
    "clubs", "diamonds", "hearts", "spades", "notrump"};

  public static final String alternateSuitNames[] = {
    "club", "diamond", "heart", "spade", "notrump"};

  /** Words that join a bid's level to its suit with no predicate. */
  public static final String operatorList[] = {
    "clubs", "diamonds", "hearts", "spades", "notrump",
    "Clubs", "Diamonds", "Hearts", "Spades", "Notrump"};

  public static final int operatorListSize = 10;

  /** What a player did with a suit, as "partner's suit bid by partner". */
  public static final String suitActionNames[] = {"bid", "rebid", "raised", "shown"};

  /** The cards of a trick that take "the": the lead, the winner. */
  public static final String trickSuitWord[] = {"lead", "winner"};
}
