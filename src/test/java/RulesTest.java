/*
 * Checks the rule engine without any window. hand turns a PBN hand into card numbers, and bid runs
 * RenderState.chooseBid for a hand after the given calls; the tests compare the calls, played
 * cards and counter values with what the shipped rules give. Other tests cover parsing typed
 * rules, saving and reloading a changed ruleset, and the auction's legality checks.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RulesTest
{
  /** A hand from its PBN form, spades first. */
  static List<Integer> hand(String pbn)
  {
    List<Integer> cards = new ArrayList<Integer>();
    // The -1 limit keeps trailing empty parts, so a void in clubs, as in "AKQ.J.T98.", still gives
    // four suits.
    String[] suits = pbn.split("\\.", -1);
    for (int i = 0; i < 4; i++)
      for (char c : suits[i].toCharArray())
        cards.add((3 - i) * 13 + "23456789TJQKA".indexOf(c));
    return cards;
  }

  static GameState bidding()
  {
    return RulesetLoader.load("rules/bidding.xml", false, null, null, true);
  }

  static String bid(GameState rules, String pbn, String... calls)
  {
    Vector<String> auction = new Vector<String>();
    for (String call : calls)
      auction.addElement(call);
    // No trick is passed, because bidding needs none.
    return new RenderState(rules, hand(pbn), auction, null).chooseBid();
  }

  @Test
  public void shippedBiddingRulesBidByTheirConditions()
  {
    GameState rules = bidding();
    assertEquals("1S", bid(rules, "AKQ32.K5.T98.J76"));      // 13 points, five spades
    assertEquals("1N", bid(rules, "KQ2.AJ5.Q98.K765"));      // 15 points, balanced
    assertEquals("P", bid(rules, "Q32.K5.T98.J7654"));       // 6 points
    assertEquals("2S", bid(rules, "Q32.K54.T98.J765", "1S", "P")); // raise of partner's major
    // The rule is added at the end of the first group.
    rules.groups.elementAt(0).addRule((RuleElement) ExpressionFactory.parseRule("bid",
      "if length in best suit is from 5 to 13 then bid 1 best suit", rules));
    assertEquals("P", bid(rules, "Q32.K5.T98.J7654")); // no best suit set: the range does not hold
  }

  @Test
  public void playingRulesFollowSuitAndLead()
  {
    GameState rules = RulesetLoader.load("rules/playing.xml", false, null, null, true);
    List<Integer> trick = new ArrayList<Integer>();
    trick.add(2 * 13 + 12); // the ace of hearts led
    int card = new RenderState(rules, hand("AKQ32.K5.T98.J76"), new Vector<String>(), trick).choosePlay();
    // The only hearts held are the king and the five; the five is 2 * 13 + 3 = 29.
    assertEquals(2 * 13 + 3, card); // the five of hearts follows
    trick.clear();
    AppContext.rulesetManager.setRuleset(bidding()); // "points" is set from the bidding rules
    card = new RenderState(rules, hand("AKQ32.K5.T98.J76"), new Vector<String>(), trick).choosePlay();
    assertEquals(3 * 13 + 12, card); // 13 points: the ace of the longest suit
    card = new RenderState(rules, hand("Q8432.K5.T98.J76"), new Vector<String>(), trick).choosePlay();
    // 3 * 13 = 39 is the two of spades.
    assertEquals(3 * 13, card); // 6 points: the two of the longest suit
  }

  @Test
  public void counterActionsComputeTheCounterAndLoadBack(@TempDir Path dir)
  {
    GameState rules = bidding();
    CounterItem points = rules.findCounter("points");
    String[][] actions = { { "limit", "limit to 12" }, { "sub", "3" }, { "round", "round down" }, { "div", "2" } };
    // Each pair gives the kind of action and its text, and the actions are appended to "points" in
    // this order.
    for (String[] action : actions)
      points.addRule((RuleElement) ExpressionFactory.parseRule(action[0], action[1], rules));
    // 13 points, at most 12, less 3, halved and rounded down
    assertEquals(4, new RenderState(rules, hand("AKQ32.K5.T98.J76"), new Vector<String>(), null)
      .counterValue("points", -1));
    File file = dir.resolve("changed.xml").toFile();
    assertTrue(RulesetSaver.save(null, rules, file.getName(), dir.toString(), null, true));
    GameState loaded = RulesetLoader.load(file.getPath(), false, null, null, true);
    // Equal markup shows that saving and loading keep every change.
    assertEquals(RulesetSaver.toMarkup(rules), RulesetSaver.toMarkup(loaded));
  }

  @Test
  public void parserReportsWhatItCannotRead()
  {
    GameState rules = bidding();
    Object rule = ExpressionFactory.parseRule("bid", "if colour is red then bid 1 spades", rules);
    assertTrue(rule instanceof ParseError);
    assertEquals("Unknown counter, assessment or variable", ((ParseError) rule).getMessage());
    // A range needs both bounds after "is from", so the first error reported is the missing "to"
    // and not the bid.
    rule = ExpressionFactory.parseRule("bid", "if points is from 12 then bid 8 spades", rules);
    assertEquals("\"A to B\" is needed after \"is from\"", ((ParseError) rule).getMessage());
    assertTrue(ExpressionFactory.parseBid("8 spades", rules) instanceof ParseError);
  }

  @Test
  public void auctionRulesRefuseIllegalCalls()
  {
    Vector<String> calls = new Vector<String>();
    calls.addElement("1S");
    // 1H is lower than 1S, so it can not follow it, while a double of the opponent's 1S is
    // allowed.
    assertFalse(RenderState.isLegal(calls, "1H"));
    assertTrue(RenderState.isLegal(calls, "X"));
    calls.addElement("P");
    assertFalse(RenderState.isLegal(calls, "X")); // partner's bid
    calls.addElement("P");
    calls.addElement("P");
    // Three passes after a bid end the auction.
    assertTrue(RenderState.isAuctionOver(calls));
  }
}
