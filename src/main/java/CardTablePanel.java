import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The table: the deal, its auction and play, the players' contexts and the
 * bid box. The computer players bid and play by the rulesets; you sit South.
 * It draws the four hands, yours face up, with the contract or the trick.
 */
public class CardTablePanel extends JPanel implements GameConstants
{
  public static final long serialVersionUID = 1L;
  public static final String SEAT_NAMES[] = {"North", "East", "South", "West"};
  public static final String SUIT_SYMBOLS = "\u2663\u2666\u2665\u2660";

  private Deal deal;
  private Vector<String> calls = new Vector<String>();
  private Vector<RuleElement> callRules = new Vector<RuleElement>();
  private boolean auctionEnded;
  private int declarer = -1;
  private int contractLevel;
  private int contractStrain;
  private String contractDoubled = "";

  @SuppressWarnings("unchecked")
  private Vector<Integer>[] remaining = new Vector[SEAT_COUNT];
  private Vector<Trick> tricks = new Vector<Trick>();
  private int nextToPlay;
  private boolean playStarted;
  private PlayedCard currentPlay;

  private Context[] contexts = new Context[SEAT_COUNT];
  private Context suspendedContext;
  private Context lastContext;
  private int contextState;

  private BidPanel bidBox;
  private boolean active = true;

  public CardTablePanel()
  {
    // The contexts form a ring: N to E to S to W and back to N. restoreContexts walks this ring
    // through getNext.
    for (int seat = 0; seat < SEAT_COUNT; seat++)
      contexts[seat] = new Context(seat);
    for (int seat = 0; seat < SEAT_COUNT; seat++)
      contexts[seat].setNext(contexts[(seat + 1) % SEAT_COUNT]);
    bidBox = new BidPanel(this);
    setBackground(new Color(30, 110, 60));
    setPreferredSize(new Dimension(560, 420));
  }

  // ---------------------------------------------------------------- deal

  public synchronized Deal getDeal()     { return deal; }

  /** Puts a deal on the table, with no auction yet. */
  public synchronized void deal(Deal d)
  {
    deal = d;
    resetAuction();
  }

  /** Deals a random deal. */
  public void newDeal()
  {
    Deal d = new Deal(null, "Random deal", "random");
    d.dealRandomly();
    deal(d);
  }

  /** Takes the auction and the play off the table. */
  public synchronized void clear()
  {
    calls.clear();
    callRules.clear();
    clearPlay();
    declarer = -1;
    auctionEnded = false;
  }

  private void clearPlay()
  {
    tricks.clear();
    playStarted = false;
    currentPlay = null;
    contextState = 0;
  }

  public BidPanel getBidBox()              { return bidBox; }
  public boolean isActive()                { return active; }

  public void setActive(boolean active)
  {
    this.active = active;
    bidBox.repaint();
  }

  // ---------------------------------------------------------------- auction

  public synchronized Vector<String> getCalls()   { return calls; }
  public synchronized RuleElement getCallRule(int i) { return callRules.elementAt(i); }
  public synchronized int getDealer()             { return deal.dealer; }

  /** The seat whose turn it is to call. */
  public synchronized int getBidder()
  {
    // For example, with dealer East (1) and two calls made, (1 + 2) % 4 = 3 gives West.
    return (deal.dealer + calls.size()) % SEAT_COUNT;
  }

  /** Starts the auction again from no calls. */
  public synchronized void resetAuction()
  {
    clear();
    if (deal == null)
      return;
    // From here on, the calls made are kept in the deal's own vector. Clearing it also drops the
    // calls the deal last recorded.
    calls = deal.calls;
    calls.clear();
  }

  /** Makes the call for the seat when it is its turn and the call is legal. */
  public synchronized boolean makeBid(String call, int seat, RuleElement rule)
  {
    // A rejected call changes nothing: there is no deal, it is not this seat's turn, the auction
    // has ended, or the call is illegal.
    if (deal == null || seat != getBidder() || auctionEnded || !RenderState.isLegal(calls, call))
      return false;
    calls.addElement(call);
    // callRules stays parallel to calls: index i of each belongs to the same call.
    callRules.addElement(rule);
    if (RenderState.isAuctionOver(calls))
      endAuction();
    return true;
  }

  /** The auction that the deal on the table came with: the model of a hidden second pass. */
  public synchronized Vector<String> getAuctionModel()  { return deal.auction; }

  /** The count of the model's calls that stand in a second pass: all, or of a finished auction those up to its last bid. */
  public synchronized int getAuctionStart()
  {
    Vector<String> model = deal.auction;
    int start = model.size();
    // For example, the finished auction 1H P 2H P P P gives 3. A passed-out P P P P gives 0. An
    // unfinished model counts whole.
    if (RenderState.isAuctionOver(model))
      while (start > 0 && model.elementAt(start - 1).equals("P"))
        start--;
    return start;
  }

  /** The state of the players' contexts that an auction starts in. */
  public synchronized int getAuctionOptions()   { return contextState; }

  /**
   * Starts the auction again from a model, as the hidden second pass of a
   * batch run does: its first start calls stand as made, hidden (with no
   * rule that made them, so no meaning is known) or each with the first
   * rule of the bidding rules that gives it; the players then bid on. The
   * contexts, when given, are put back first, in the state of options.
   */
  public synchronized void prepareHiddenAuction(Vector<String> model, int start, int options,
    Context initial, Context suspended, Context last, boolean hidden)
  {
    resetAuction();
    if (initial != null)
      restoreContexts(initial, suspended, last, options);
    // Replay stops at the first model call that is illegal after those already made.
    for (int i = 0; i < start && i < model.size() && RenderState.isLegal(calls, model.elementAt(i)); i++)
    {
      // The bidder is read before the call is added, so it is the seat that makes model call i.
      int seat = getBidder();
      calls.addElement(model.elementAt(i));
      callRules.addElement(hidden ? null : new RenderState(AppContext.rulesetManager.getBiddingRules(),
        deal.hands[seat], new Vector<String>(calls.subList(0, i)), null).findRuleFor(model.elementAt(i)));
    }
    if (RenderState.isAuctionOver(calls))
      endAuction();
  }

  /** The next player calls by the bidding rules. */
  public synchronized void bidNext()
  {
    int seat = getBidder();
    RenderState state = new RenderState(AppContext.rulesetManager.getBiddingRules(),
      deal.hands[seat], calls, null);
    String call = state.chooseBid();
    // When the rules pick a call that makeBid refuses, the seat passes instead.
    if (!makeBid(call, seat, state.lastRule))
      makeBid("P", seat, null);
  }

  /** The computer players call until it is your turn or the auction is over. */
  public void bidUntilYourTurn()
  {
    // Each bidNext locks on its own. Clearing active stops the loop after the current call.
    while (!isBiddingDone() && getBidder() != SEAT_SOUTH && active)
      bidNext();
  }

  public synchronized boolean isBiddingDone() { return auctionEnded || RenderState.isAuctionOver(calls); }
  public synchronized boolean isAuctionOver() { return isBiddingDone(); }

  public synchronized boolean isPassedOut()
  {
    return isBiddingDone() && declarer < 0;
  }

  /** Ends the auction: the last bid, doubled or not, is the contract. */
  public synchronized void endAuction()
  {
    auctionEnded = true;
    declarer = -1;
    contractDoubled = "";
    // Scanning back from the end, the first X or XX met before the last level bid is the one on
    // the contract. For example, 1S X 2H P P P gives an undoubled 2H.
    for (int i = calls.size() - 1; i >= 0; i--)
    {
      String call = calls.elementAt(i);
      if (call.startsWith("X") && contractDoubled.length() == 0)
        contractDoubled = call;
      if (RenderState.isLevelBid(call))
      {
        contractLevel = call.charAt(0) - '0';
        contractStrain = GameConstants.suitLetters.indexOf(call.charAt(1));
        // the declarer is the first of the side to name the strain
        int side = (deal.dealer + i) % 2;
        for (int j = 0; j <= i; j++)
          if ((deal.dealer + j) % 2 == side && calls.elementAt(j).length() == 2
              && calls.elementAt(j).charAt(1) == call.charAt(1) && RenderState.isLevelBid(calls.elementAt(j)))
          {
            declarer = (deal.dealer + j) % SEAT_COUNT;
            break;
          }
        break;
      }
    }
  }

  /** Sets the contract to play, as a batch run does for each declarer and strain. */
  public synchronized void setContract(int declarer, int strain, int level, String levelText)
  {
    this.declarer = declarer;
    contractStrain = strain;
    // The level is read from the trimmed text; a non-number throws NumberFormatException. Setting
    // auctionEnded makes the bidding count as done even with no calls.
    contractLevel = Integer.parseInt(levelText.trim());
    contractDoubled = "";
    auctionEnded = true;
  }

  /** The contract as words, "4 hearts doubled by South", or "Passed out". */
  public synchronized String getContractText()
  {
    if (!isBiddingDone())
      return "";
    if (declarer < 0)
      return "Passed out";
    return contractLevel + " " + Describable.suitNames[contractStrain]
      + (contractDoubled.equals("X") ? " doubled" : contractDoubled.equals("XX") ? " redoubled" : "")
      + " by " + SEAT_NAMES[declarer];
  }

  // ---------------------------------------------------------------- play

  public Context getContext(int seat)          { return contexts[seat]; }
  public Context getInitialContext()           { return contexts[SEAT_NORTH]; }
  public Context getSuspendedContext()         { return suspendedContext; }
  public Context getLastContext()              { return lastContext; }
  public int getContextState()                 { return contextState; }

  /** Puts back the contexts that a batch run saved. */
  public void restoreContexts(Context initial, Context suspended, Context last, int state)
  {
    for (int seat = 0; seat < SEAT_COUNT; seat++)
    {
      // Each context goes to the slot of its own seat, walking the ring from initial. The four
      // must hold the four seats.
      contexts[initial.getSeat()] = initial;
      initial = initial.getNext();
    }
    suspendedContext = suspended;
    lastContext = last;
    contextState = state;
  }

  /** Starts the play of the contract: the player left of the declarer leads. */
  public synchronized void startPlay()
  {
    clearPlay();
    for (int seat = 0; seat < SEAT_COUNT; seat++)
    {
      // Play removes cards from these copies, never from the deal's hands.
      remaining[seat] = new Vector<Integer>(deal.hands[seat]);
      contexts[seat].setProperty("trump suit", Describable.suitNames[contractStrain]);
    }
    // This needs a declarer. For example, declarer North (0) gives East (1) to lead.
    nextToPlay = (declarer + 1) % SEAT_COUNT;
    playStarted = true;
    contextState = 1;
  }

  private int trump()
  {
    int suit = ExpressionFactory.parseSuit(contexts[declarer].getProperty("trump suit"));
    // When the trump suit property is not a suit (-1), 4 is passed on, a number past the four
    // suits.
    return suit < 0 ? 4 : suit;
  }

  /** The next player plays a card by the playing rules. */
  public synchronized void playNext()
  {
    // A new trick starts when there is none yet or the last one is full.
    if (tricks.size() == 0 || tricks.lastElement().isComplete())
      tricks.addElement(new Trick(trump()));
    Trick trick = tricks.lastElement();
    Vector<Integer> played = new Vector<Integer>();
    // The rules see the cards already in this trick.
    for (PlayedCard c : trick.getCards())
      played.addElement(c.getCard());
    int seat = nextToPlay;
    int card = new RenderState(AppContext.rulesetManager.getPlayingRules(), remaining[seat],
      calls, played).choosePlay();
    remaining[seat].removeElement(card);
    currentPlay = new PlayedCard(card, seat);
    trick.add(currentPlay);
    lastContext = contexts[seat];
    // The winner of a full trick leads the next; otherwise play goes on to the left.
    nextToPlay = trick.isComplete() ? trick.getWinner().getSeat() : (seat + 1) % SEAT_COUNT;
    if (isPlayDone())
      contextState = 2;
  }

  public synchronized boolean isPlayStarted()  { return playStarted; }
  public synchronized boolean isPlayDone()
  {
    // Play is done only once the thirteenth trick is full.
    return tricks.size() == 13 && tricks.lastElement().isComplete();
  }
  public synchronized Vector<Trick> getTricks() { return tricks; }
  public synchronized int getTrickCount()       { return tricks.size(); }
  public synchronized int getCardsInTrick()     { return tricks.size() == 0 ? 0 : tricks.lastElement().size(); }
  public synchronized PlayedCard getCurrentPlay() { return currentPlay; }

  // ---------------------------------------------------------------- drawing

  private String handText(Vector<Integer> hand, int suit)
  {
    String text = SUIT_SYMBOLS.charAt(suit) + " ";
    for (int card : hand)
      if (card / RANK_COUNT == suit)
        text += Deal.RANKS.charAt(card % RANK_COUNT) + " ";
    return text;
  }

  private void drawHand(Graphics g, int seat, int x, int y)
  {
    g.setColor(Color.white);
    g.drawString(SEAT_NAMES[seat] + (seat == deal.dealer ? " (dealer)" : ""), x, y);
    Vector<Integer> hand = playStarted ? remaining[seat] : deal.hands[seat];
    // Your hand always shows face up, and every hand shows face up once play is done. The others
    // are card backs 8 px apart.
    if (seat == SEAT_SOUTH || isPlayDone())
      for (int suit = 3; suit >= 0; suit--)
        g.drawString(handText(hand, suit), x, y + 18 * (4 - suit));
    else
    {
      g.setColor(new Color(40, 60, 150));
      for (int i = 0; i < hand.size(); i++)
        g.fillRect(x + i * 8, y + 8, 20, 30);
    }
  }

  @Override
  protected synchronized void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (deal == null)
      return;
    g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
    int w = getWidth(), h = getHeight();
    drawHand(g, SEAT_NORTH, w / 2 - 70, 24);
    drawHand(g, SEAT_WEST, 12, h / 2 - 40);
    drawHand(g, SEAT_EAST, w - 190, h / 2 - 40);
    drawHand(g, SEAT_SOUTH, w / 2 - 70, h - 100);
    g.setColor(Color.yellow);
    String centre = isBiddingDone() ? getContractText()
      : SEAT_NAMES[getBidder()] + (getBidder() == SEAT_SOUTH ? " (you) to bid" : " to bid");
    g.drawString(centre, w / 2 - 70, h / 2 - 10);
    if (tricks.size() > 0)
      g.drawString(tricks.lastElement().toPbn(), w / 2 - 70, h / 2 + 14);
  }
}
