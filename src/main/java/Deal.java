import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * A deal: the four hands of 13 cards, dealer and vulnerability, its names
 * and notes, and its auction, read from and written as PBN.
 *
 * Seats are 0 North, 1 East, 2 South, 3 West; cards are numbers 0 to 51,
 * suit (0 clubs to 3 spades) times 13 plus rank (0 the two to 12 the ace).
 */
public class Deal
{
  /**
   * A rank character's index is its rank: 'T' is 8 and 'A' is 12.
   */
  public static final String RANKS = "23456789TJQKA";
  private static final Random random = new Random();

  public DealList deals;
  public String title;
  public String shortName;
  public String description = "";
  public String partnership = "";
  public String board = "1";
  public int dealer = GameConstants.SEAT_NORTH;
  public String vulnerability = "None";
  @SuppressWarnings("unchecked")
  public Vector<Integer>[] hands = new Vector[BaseConstants.SEAT_COUNT];
  /** The auction that the deal came with, or that its file gives it. */
  public Vector<String> auction = new Vector<String>();
  /** The calls made at the table when the deal was last bid. */
  public Vector<String> calls = new Vector<String>();
  /** The cards played at the table, trick by trick, as PBN cards. */
  public Vector<String> plays = new Vector<String>();
  public int openingLeader;
  public Vector<String> notes = new Vector<String>();
  /** The contracts asked for when the deal is played from a batch run. */
  public Vector<String> specifications = new Vector<String>();
  /** The specification and play of each contract played from a batch run, in the order played. */
  public Vector<String> contracts = new Vector<String>();

  public Deal(DealList deals, String title, String shortName)
  {
    this.deals = deals;
    this.title = title;
    this.shortName = shortName;
    for (int seat = 0; seat < BaseConstants.SEAT_COUNT; seat++)
      hands[seat] = new Vector<Integer>();
  }

  /** Deals the 52 cards at random, with a random dealer. */
  public void dealRandomly()
  {
    Vector<Integer> pack = new Vector<Integer>();
    for (int card = 0; card < 52; card++)
      pack.addElement(card);
    Collections.shuffle(pack, random);
    for (int seat = 0; seat < BaseConstants.SEAT_COUNT; seat++)
    {
      hands[seat].clear();
      // Seat s gets cards 13s to 13s + 12 of the shuffled pack. Sorting high first puts spades
      // first, aces leading.
      hands[seat].addAll(pack.subList(seat * 13, seat * 13 + 13));
      Collections.sort(hands[seat], Collections.reverseOrder());
    }
    dealer = random.nextInt(BaseConstants.SEAT_COUNT);
    description = "randomly dealt";
  }

  /** Asks for the four hands in PBN form, until they make a deal or the user cancels. */
  public void dealManually()
  {
    String message = "The four hands in PBN form, as N:AKQ2.K5.T98.J765 ...";
    while (true)
    {
      String text = JOptionPane.showInputDialog(null, message, "You deal", JOptionPane.QUESTION_MESSAGE);
      // Cancelling deals at random instead, so the deal always ends up with hands.
      if (text == null)
      {
        dealRandomly();
        return;
      }
      String error = setHands(text.trim());
      if (error == null)
      {
        description = "dealt by hand";
        return;
      }
      message = error + "\nThe four hands in PBN form, as N:AKQ2.K5.T98.J765 ...";
    }
  }

  /** Copies the hands, dealer and vulnerability of the deal at the table. */
  public void copyCurrentDeal()
  {
    Deal current = Globals.table.getDeal();
    for (int seat = 0; seat < BaseConstants.SEAT_COUNT; seat++)
    {
      hands[seat].clear();
      hands[seat].addAll(current.hands[seat]);
    }
    dealer = current.dealer;
    vulnerability = current.vulnerability;
    description = current.description;
  }

  /** Numbers the deal after the count of entries that its list has. */
  public void setEntryCount(int count)
  {
    // For example, a list of 4 entries numbers this deal "5".
    board = Integer.toString(count + 1);
  }

  public void clearNotes()
  {
    notes.clear();
  }

  /** Records the cards played at the table. */
  public void addPlays()
  {
    plays.clear();
    if (Globals.table.getTricks().size() > 0)
      openingLeader = Globals.table.getTricks().elementAt(0).getLeader();
    for (Trick trick : Globals.table.getTricks())
      plays.addElement(trick.toPbn());
    // This needs at least one specification added first; lastElement throws on an empty vector.
    contracts.addElement("{" + specifications.lastElement() + "}\n" + pbnPlay());
  }

  public void addSpecification(String specification)
  {
    specifications.addElement(specification);
  }

  // ---------------------------------------------------------------- PBN

  public static String cardName(int card)
  {
    // The suit letter comes first, then the rank: card 50 is suit 3 with rank K.
    return GameConstants.suitLetters.charAt(card / GameConstants.RANK_COUNT) + "" + RANKS.charAt(card % GameConstants.RANK_COUNT);
  }

  /** The call as PBN writes it: Pass, X, XX, 1S, 3NT. */
  public static String pbnCall(String call)
  {
    if (call.equals("P"))
      return "Pass";
    // Only a two-letter level call is changed: "3N" becomes "3NT".
    if (call.endsWith("N") && call.length() == 2)
      return call + "T";
    return call;
  }

  /** The call that a PBN call names, or null. */
  public static String fromPbnCall(String call)
  {
    String c = call.toUpperCase();
    if (c.equals("PASS") || c.equals("AP"))
      return "P";
    if (c.equals("X") || c.equals("XX"))
      return c;
    // NT and N are both accepted and cut to two letters: "3NT" becomes "3N". "AP" (all pass) maps
    // to a single P.
    if (c.matches("[1-7](C|D|H|S|NT|N)"))
      return c.substring(0, 2);
    return null;
  }

  /** The hands as the PBN Deal tag writes them, from North. */
  public String handsText()
  {
    // Hands are always written from North, spades first, with dots between suits and spaces
    // between hands.
    String text = "N:";
    for (int seat = 0; seat < BaseConstants.SEAT_COUNT; seat++)
    {
      for (int suit = 3; suit >= 0; suit--)
      {
        for (int card : hands[seat])
          if (card / GameConstants.RANK_COUNT == suit)
            text += RANKS.charAt(card % GameConstants.RANK_COUNT);
        if (suit > 0)
          text += ".";
      }
      if (seat < 3)
        text += " ";
    }
    return text;
  }

  /** Sets the hands from a PBN Deal tag; the error, or null when it is a deal. */
  public String setHands(String text)
  {
    // The text is a seat letter, a colon and four hands. parts[i] belongs to seat first + i, so
    // "E:" lists East first.
    String[] parts = text.length() > 2 && text.charAt(1) == ':'
      ? text.substring(2).trim().split("\\s+") : new String[0];
    int first = text.length() > 0 ? GameConstants.directionLetters.indexOf(Character.toUpperCase(text.charAt(0))) : -1;
    if (first < 0 || parts.length != BaseConstants.SEAT_COUNT)
      return "A deal is a seat letter, a colon and four hands.";
    boolean[] seen = new boolean[52];
    @SuppressWarnings("unchecked")
    Vector<Integer>[] read = new Vector[BaseConstants.SEAT_COUNT];
    for (int i = 0; i < BaseConstants.SEAT_COUNT; i++)
    {
      read[(first + i) % BaseConstants.SEAT_COUNT] = new Vector<Integer>();
      // The -1 limit keeps trailing empty strings, so a club void still makes four parts:
      // "AKQ2.K5.T98." splits into 4.
      String[] suits = parts[i].split("\\.", -1);
      if (suits.length != BaseConstants.SUIT_COUNT)
        return "Each hand has four suits, spades first, parted by dots.";
      for (int s = 0; s < BaseConstants.SUIT_COUNT; s++)
        for (char c : suits[s].toUpperCase().toCharArray())
        {
          int rank = RANKS.indexOf(c);
          // Spades come first in the text, so part s is suit 3 - s. An A in the first part is 3 *
          // 13 + 12 = 51.
          int card = (3 - s) * GameConstants.RANK_COUNT + rank;
          // rank is tested first, so seen is never indexed with the number of an unknown letter.
          if (rank < 0 || seen[card])
            return "The card " + c + " is not a card or is dealt twice.";
          seen[card] = true;
          read[(first + i) % BaseConstants.SEAT_COUNT].addElement(card);
        }
      if (read[(first + i) % BaseConstants.SEAT_COUNT].size() != 13)
        return "Each hand has 13 cards.";
    }
    // The hands are replaced only after all four read well; an error leaves the old hands in
    // place.
    for (int seat = 0; seat < BaseConstants.SEAT_COUNT; seat++)
    {
      Collections.sort(read[seat], Collections.reverseOrder());
      hands[seat] = read[seat];
    }
    return null;
  }

  /** Reads the deal from the tags of a PBN game; the error, or null. */
  public String setTags(Map<String, String> tags, Vector<String> auctionCalls)
  {
    String error = setHands(tags.getOrDefault("Deal", ""));
    if (error != null)
      return error;
    board = tags.getOrDefault("Board", board);
    if (tags.containsKey("Event"))
      title = tags.get("Event");
    if (tags.containsKey("Name"))
      shortName = tags.get("Name");
    description = tags.getOrDefault("Description", description);
    partnership = tags.getOrDefault("Partnership", partnership);
    vulnerability = tags.getOrDefault("Vulnerable", vulnerability);
    // An unknown or missing dealer letter gives North.
    int seat = GameConstants.directionLetters.indexOf(tags.getOrDefault("Dealer", "N"));
    dealer = seat < 0 ? GameConstants.SEAT_NORTH : seat;
    // The auction vector is kept as given, not copied.
    auction = auctionCalls;
    return null;
  }

  /** The tags of the deal, in the order PBN writes them. */
  public Map<String, String> getTags()
  {
    // A LinkedHashMap keeps the insertion order, which is the order the tags are written in.
    Map<String, String> tags = new LinkedHashMap<String, String>();
    tags.put("Event", title);
    tags.put("Name", shortName);
    tags.put("Description", description);
    tags.put("Board", board);
    tags.put("Dealer", GameConstants.directionLetters.substring(dealer, dealer + 1));
    tags.put("Vulnerable", vulnerability);
    tags.put("Deal", handsText());
    if (partnership.length() > 0)
      tags.put("Partnership", partnership);
    return tags;
  }

  /** The deal as a PBN game, with the given calls as its auction. */
  public String toPbn(Vector<String> auctionCalls)
  {
    StringBuilder out = new StringBuilder(pbnTags() + pbnAuction(auctionCalls) + pbnPlay());
    for (String note : notes)
      out.append("{" + note + "}\n");
    return out.toString();
  }

  /** The tag lines of the deal. */
  public String pbnTags()
  {
    StringBuilder out = new StringBuilder();
    for (Map.Entry<String, String> tag : getTags().entrySet())
      out.append("[" + tag.getKey() + " \"" + tag.getValue() + "\"]\n");
    return out.toString();
  }

  /** The auction section of the given calls, or "" for none. */
  public String pbnAuction(Vector<String> auctionCalls)
  {
    StringBuilder out = new StringBuilder();
    if (auctionCalls.size() > 0)
    {
      out.append("[Auction \"" + GameConstants.directionLetters.charAt(dealer) + "\"]\n");
      for (int i = 0; i < auctionCalls.size(); i++)
        out.append(pbnCall(auctionCalls.elementAt(i)) + (i % 4 == 3 || i == auctionCalls.size() - 1 ? "\n" : " "));
    }
    return out.toString();
  }

  /** The play section of the cards played, or "" for none. */
  public String pbnPlay()
  {
    StringBuilder out = new StringBuilder();
    if (plays.size() > 0)
    {
      out.append("[Play \"" + GameConstants.directionLetters.charAt(openingLeader) + "\"]\n");
      for (String trick : plays)
        out.append(trick + "\n");
    }
    return out.toString();
  }
}
