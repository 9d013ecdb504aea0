/*
 * Shows the auction as a grid of clickable calls under the seat names, with the meaning of one
 * selected call below it. A click goes through PointLauncher, and changeMeaningAt maps the point
 * back to the items last rendered. showAuction rebuilds those items from the table's calls and
 * renders them. For the selected call, addMeaning describes the rule that made it and lists the
 * count conditions of that seat's rules up to that call, merged per count.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * The auction, and the meaning of the bid clicked in it: the conditions of
 * the rule that made it in words, and what the bids so far tell of that
 * player's counts.
 */
public class MeaningPanel extends JPanel implements GameConstants
{
  public static final long serialVersionUID = 1L;

  private CardTablePanel table;
  private JTextPane pane = new JTextPane();
  /**
   * The items last rendered; changeMeaningAt looks clicks up in this list, so it has to match what
   * the pane shows.
   */
  private Vector<TalkItem> items = new Vector<TalkItem>();
  /**
   * Index into the table's calls of the call whose meaning is shown, or -1 for none.
   */
  private int selected = -1;

  public MeaningPanel(CardTablePanel table)
  {
    super(new BorderLayout());
    this.table = table;
    pane.setEditable(false);
    // A fixed-width font keeps the columns aligned, since the header and every cell are padded to
    // six characters.
    pane.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 13));
    pane.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        PointLauncher.launch(MeaningPanel.this, e.getPoint());
      }
    });
    JScrollPane scroll = new JScrollPane(pane);
    scroll.setPreferredSize(new Dimension(230, 300));
    add(scroll, BorderLayout.CENTER);
  }

  public JTextPane getPane()          { return pane; }
  public Vector<TalkItem> getItems()  { return items; }

  /** Selects the bid under the point, whose meaning is then shown. */
  public void changeMeaningAt(Point point)
  {
    TalkItem item = MenuPanel.itemAt(pane, point, items);
    // The item's action is taken as the call index; nothing is redrawn here, so the new choice
    // appears at the next showAuction.
    if (item != null && item.isSelectable())
      selected = item.action;
  }

  /** Shows the auction and the meaning of the selected bid. */
  public void showAuction()
  {
    Vector<String> calls = table.getCalls();
    // A selection past the end of the auction is dropped, for example call 5 after a new deal with
    // two calls.
    if (selected >= calls.size())
      selected = -1;
    Vector<TalkItem> shown = new Vector<TalkItem>();
    shown.addElement(new TalkItem(ParagraphStyles.PARAGRAPH_MENU, 0));
    shown.addElement(new TalkItem("North East  South West\n"));
    int first = table.getDealer();
    // One blank cell for each seat index below the dealer's, so the first call falls under the
    // dealer's name.
    for (int i = 0; i < first; i++)
      shown.addElement(new TalkItem("      "));
    for (int i = 0; i < calls.size(); i++)
    {
      Bid bid = Bid.forCall(table, calls.elementAt(i), (first + i) % SEAT_COUNT, false, false);
      String symbol = bid.getSymbol();
      shown.addElement(new TalkItem(i, symbol,
        i == selected ? UnderscoreColors.UNDERSCORE_BLUE : UnderscoreColors.UNDERSCORE_GREEN));
      // After West's call the row ends; otherwise the cell is padded to six characters, so "1NT"
      // gets three spaces, which needs a symbol no longer than six.
      shown.addElement(new TalkItem((first + i) % SEAT_COUNT == SEAT_WEST ? "\n" : "      ".substring(symbol.length())));
    }
    if (selected >= 0)
      addMeaning(shown, selected);
    items = shown;
    MenuPanel.render(pane, items, true);
  }

  /** The rule that made the call: the computer's, or for yours the first that gives it there. */
  private RuleElement ruleOf(int index)
  {
    RuleElement rule = table.getCallRule(index);
    int seat = (table.getDealer() + index) % SEAT_COUNT;
    // When South's call has no recorded rule, the bidding rules are asked for the rule giving this
    // call, using South's hand and the calls before it; for other seats the null is kept.
    if (rule == null && seat == SEAT_SOUTH)
      rule = new RenderState(AppContext.rulesetManager.getBiddingRules(), table.getDeal().hands[seat],
        new Vector<String>(table.getCalls().subList(0, index)), null)
        .findRuleFor(table.getCalls().elementAt(index));
    return rule;
  }

  private void addMeaning(Vector<TalkItem> out, int index)
  {
    GameState rules = AppContext.rulesetManager.getBiddingRules();
    int seat = (table.getDealer() + index) % SEAT_COUNT;
    String who = CardTablePanel.SEAT_NAMES[seat];
    Bid bid = Bid.forCall(table, table.getCalls().elementAt(index), seat, false, false);
    out.addElement(new TalkItem("\n\n"));
    out.addElement(new TalkItem(ParagraphStyles.PARAGRAPH_TEXT, 0));
    out.addElement(new TalkItem(who + "'s " + bid.getText() + ":\n", TextStyles.STYLE_TITLE));
    RuleElement rule = ruleOf(index);
    // A null rule, or any rule that is not a BidRule, gets the fallback text.
    if (!(rule instanceof BidRule))
      out.addElement(new TalkItem("No rule gives this call; a player passes when no rule holds."));
    else
      BidExplanationFormatter.describeRule(rules, rule, out);
    out.addElement(new TalkItem("\nWhat the bids so far tell of " + who + "'s counts:\n"));
    for (CardCountCriterion criterion : countsOf(seat, index).values())
      out.addElement(new TalkItem(criterion.getDescription() + "\n"));
  }

  /** The counts that the rules of the seat's calls up to the index tell, merged by count. */
  private LinkedHashMap<String, CardCountCriterion> countsOf(int seat, int last)
  {
    GameState rules = AppContext.rulesetManager.getBiddingRules();
    String who = CardTablePanel.SEAT_NAMES[seat];
    String dealer = CardTablePanel.SEAT_NAMES[table.getDealer()];
    LinkedHashMap<String, CardCountCriterion> counts = new LinkedHashMap<String, CardCountCriterion>();
    // The loop includes last itself, and only the given seat's calls are looked at.
    for (int i = 0; i <= last; i++)
    {
      RuleElement rule = (table.getDealer() + i) % SEAT_COUNT == seat ? ruleOf(i) : null;
      if (rule == null)
        continue;
      for (DisplayState condition : rule.conditions)
      {
        // Only ChangeCall conditions count, and "is not" ones are skipped.
        if (!(condition.getSource() instanceof ChangeCall) || condition.getRelation().equals("is not"))
          continue;
        String name = condition.getLeftText();
        CounterItem counter = rules.findCounter(((ChangeCall) condition.getSource()).getCounterName());
        String relation = condition.getRelation();
        String value = condition.getValueText();
        CardCountCriterion criterion;
        // A range becomes two bounds merged into one criterion: with lower bound 12 and upper
        // bound 14, at least 12 and at most 14.
        if (relation.equals("is from"))
        {
          PassCall range = (PassCall) condition.getOther();
          criterion = new CardCountCriterion(condition, who, name, "is greater than or equal to", "",
            range.getLowerBound(), "is greater than or equal to", "", "", who, dealer, counter);
          criterion.mergeFrom(new CardCountCriterion(condition, who, name, "is less than or equal to", "",
            range.getUpperBound(), "is less than or equal to", "", "", who, dealer, counter));
        }
        else
          criterion = new CardCountCriterion(condition, who, name, relation, "", value, relation,
            "", "", who, dealer, counter);
        // A count named again by a later call is merged into the entry from its first mention,
        // which keeps the map in order of first appearance.
        if (counts.containsKey(name))
          counts.get(name).mergeFrom(criterion);
        else
          counts.put(name, criterion);
      }
    }
    return counts;
  }
}
