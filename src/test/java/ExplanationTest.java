/*
 * Checks that the explanation formatter turns rules from the shipped XML rulesets into words. Each
 * describe method appends TalkItem pieces to a vector, and words joins their text and empties the
 * vector, so the same vector can gather the next description. One test reads single parts of known
 * rules (a condition, a bid, a setting request, a counter term and a play category); the other
 * runs describeRule over every rule of every counter, assessment and group in both shipped files,
 * then checks a few whole lines.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

public class ExplanationTest
{
  static String words(Vector<TalkItem> items)
  {
    String text = "";
    for (TalkItem item : items)
      text += item.text;
    // Emptying the vector lets the next describe call start from nothing, so each assertion sees
    // only its own words.
    items.clear();
    return text;
  }

  @Test
  public void conditionSettingBidAndCounterReadAsWords()
  {
    GameState rules = RulesetLoader.load("rules/bidding.xml", false, null, null, true);
    RuleOwner opening = rules.groups.elementAt(0);
    Vector<TalkItem> items = new Vector<TalkItem>();
    BidRule bid = (BidRule) opening.elementAt(6); // if points is from 12 to 21 then bid 1 clubs
    BidExplanationFormatter.describeStep(rules, bid.conditions.elementAt(0), items, 0, 0, true, false);
    // "21" is the last item, so the range's upper bound is an item of its own.
    assertEquals("21", items.lastElement().text); // the range's bounds are words of their own
    assertEquals("\"points\" is from 12 to 21", words(items));
    BidExplanationFormatter.describeTarget(bid, items, 0, 0, true);
    // The rule's "1 clubs" reads as "1 club".
    assertEquals("1 club", words(items));
    SettingRule set = (SettingRule) opening.elementAt(2); // ... then set best suit to hearts
    BidExplanationFormatter.describeStep(rules, set.conditions.elementAt(0), items, 0, 0, true, false);
    assertEquals("\"length\" in hearts is greater than or equal to 5", words(items));
    BidExplanationFormatter.describeRequest(rules, set, items, 0, 0, true, false);
    assertEquals("best suit to hearts", words(items));
    BiddingContext add = (BiddingContext) rules.findCounter("points").elementAt(0);
    BidExplanationFormatter.describeCounterSuit(rules, add, add.term, items, 0, 0);
    assertEquals("high card points", words(items));
  }

  @Test
  public void everyShippedRuleReadsAsALineOfWords()
  {
    for (String file : new String[] {"rules/bidding.xml", "rules/playing.xml"})
    {
      GameState rules = RulesetLoader.load(file, false, null, null, true);
      // A copy of the counters vector is made, so adding the assessments and groups leaves
      // rules.counters as it was.
      Vector<RuleOwner> owners = new Vector<RuleOwner>(rules.counters);
      owners.addAll(rules.assessments);
      owners.addAll(rules.groups);
      for (RuleOwner owner : owners)
        for (int i = 0; i < owner.size(); i++)
        {
          Vector<TalkItem> items = new Vector<TalkItem>();
          BidExplanationFormatter.describeRule(rules, owner.elementAt(i), items);
          String text = words(items);
          // Each rule must give one non-blank line that ends with a newline and holds no "ERROR".
          assertTrue(text.endsWith("\n") && text.trim().length() > 0 && !text.contains("ERROR"), text);
        }
    }
    GameState rules = RulesetLoader.load("rules/bidding.xml", false, null, null, true);
    Vector<TalkItem> items = new Vector<TalkItem>();
    BidExplanationFormatter.describeRule(rules, rules.groups.elementAt(0).elementAt(1), items);
    assertEquals("if \"points\" is from 15 to 17 and \"balanced\" is true then bid 1 notrump\n", words(items));
    BidExplanationFormatter.describeRule(rules, rules.findCounter("length").elementAt(0), items);
    // The first rule of the "length" counter reads as a case over the suits.
    assertEquals("Apply each case in my suits of 0 to 13 cards (as held)\n", words(items));
    GameState playing = RulesetLoader.load("rules/playing.xml", false, null, null, true);
    BidExplanationFormatter.describeCategory((PlayRule) playing.groups.elementAt(0).elementAt(1), items, 0, 0, true);
    assertEquals("my lowest card in the led suit", words(items));
  }
}
