import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * The engine: the state of one player while a ruleset decides a bid or a
 * play. Counters are computed by executing their actions on the hand,
 * conditions are tested, and the first rule whose conditions hold and whose
 * bid or card may be made decides.
 *
 * Cards are numbers 0 to 51: suit (0 clubs to 3 spades) times 13 plus rank
 * (0 the two to 12 the ace). The auction is a list of calls from the dealer:
 * 1C ... 7N, P (pass), X (double), XX (redouble).
 */
public class RenderState
{
  /** The facts of the auction that conditions may test. */
  public static final String[] FACTS = {
    "bids so far", "my bids", "partner's bids", "partner's last bid"};

  /** The running total of the counter being computed. */
  public CounterValue auction;
  public boolean modified;

  private GameState ruleset;
  private List<Integer> hand;
  private Vector<String> calls;
  private List<Integer> trick; // cards played to the current trick, or null

  /**
   * Keys are counter name plus "/" plus suit, with -1 for a counter that is not a suit counter.
   * The caches are never cleared, so one state serves one hand and one auction.
   */
  private HashMap<String, Double> counterCache = new HashMap<String, Double>();
  private HashMap<String, Boolean> assessmentCache = new HashMap<String, Boolean>();
  private HashMap<String, String> variables = new HashMap<String, String>();
  private HashMap<String, Double> counterSettings = new HashMap<String, Double>();
  /**
   * Keys of the counters being computed right now. It stops a counter that reaches itself from
   * recursing without end.
   */
  private HashSet<String> computing = new HashSet<String>();
  private Vector<String> counterStack = new Vector<String>();
  private boolean assessmentsRun;

  private String result;
  private RuleElement resultRule;

  /** The rule that made the last bid or play, or null. */
  public RuleElement lastRule;

  public RenderState(GameState ruleset, List<Integer> hand, Vector<String> calls, List<Integer> trick)
  {
    this.ruleset = ruleset;
    this.hand = hand;
    this.calls = calls;
    this.trick = trick;
  }

  public static boolean isFact(String name)
  {
    for (String fact : FACTS)
      if (fact.equals(name))
        return true;
    return false;
  }

  // ---------------------------------------------------------------- hand

  public int length(int suit)
  {
    int n = 0;
    for (int card : hand)
      if (card / GameConstants.RANK_COUNT == suit)
        n++;
    return n;
  }

  public double highCardPoints()
  {
    int points = 0;
    // Ranks run from 0 for the two to 12 for the ace, so subtracting 8 gives jack 1, queen 2, king
    // 3 and ace 4, and nothing for lower cards.
    for (int card : hand)
      points += Math.max(0, card % GameConstants.RANK_COUNT - 8);
    return points;
  }

  // ---------------------------------------------------------------- counters

  /** The counter being computed, for the terms that read its name. */
  public String currentCounter()
  {
    return counterStack.size() == 0 ? "" : counterStack.lastElement();
  }

  /** A counter's value for the hand; for a suit counter, in the given suit. */
  public double counterValue(String name, int suit)
  {
    CounterItem counter = ruleset.findCounter(name);
    if (counter == null)
      return 0;
    // A counter that is not a suit counter always uses suit -1, so every suit shares one cache
    // entry.
    if (!counter.isSuitCounter())
      suit = -1;
    String key = counter.getName() + "/" + suit;
    Double cached = counterCache.get(key);
    if (cached != null)
      return cached;
    if (!computing.add(key))
      return 0; // a counter that counts itself counts nothing more
    // The running total is saved and restored, so a counter read inside another counter's actions
    // leaves the outer total untouched.
    CounterValue saved = auction;
    auction = new CounterValue(this, suit);
    counterStack.addElement(counter.getName());
    for (RuleElement action : counter.getRules())
      action.execute(null, this);
    double value = auction.value;
    counterStack.removeElementAt(counterStack.size() - 1);
    auction = saved;
    computing.remove(key);
    counterCache.put(key, value);
    return value;
  }

  /** The value of the bidding ruleset's counter of that name. */
  public double biddingCounter(String name, int suit)
  {
    GameState bidding = AppContext.rulesetManager == null ? null
      : AppContext.rulesetManager.getBiddingRules();
    // Returns 0 when there is no bidding ruleset, or when this state already runs the bidding
    // ruleset.
    if (bidding == null || bidding == ruleset)
      return 0;
    return new RenderState(bidding, hand, calls, null).counterValue(name, suit);
  }

  /** The value that rules in assessments set the counter to. */
  public double counterSetting(String name)
  {
    // Settings are made by assessment rules, so assessments are run, once per state, before any
    // setting is read.
    runAssessments();
    Double value = counterSettings.get(name);
    return value == null ? 0 : value;
  }

  public void setCounter(String name, String value)
  {
    record("set " + name);
    // The value is either a number or a counter's name. A named counter is read with no suit.
    double number = NumberCheck.isNumber(value) ? Double.parseDouble(value)
      : counterValue(value, -1);
    counterSettings.put(name, number);
  }

  public void setVariable(String name, String value)
  {
    record("set " + name);
    variables.put(name, value);
  }

  // ---------------------------------------------------------------- rules

  /** Ends the run of the rules with the rule's bid, card or conclusion. */
  public void finish(RuleElement rule, String value)
  {
    result = value;
    resultRule = rule;
  }

  /** Runs an item's rules in order until one decides; its answer or null. */
  private String run(RuleOwner owner)
  {
    // The result is saved and restored, so an assessment run in the middle of a group neither ends
    // nor decides the outer run.
    String savedResult = result;
    RuleElement savedRule = resultRule;
    result = null;
    resultRule = null;
    for (RuleElement rule : owner.getRules())
    {
      if (rule.holds(this))
        rule.execute(null, this);
      if (result != null)
        break;
    }
    String answer = result;
    // lastRule changes only when some rule decided.
    if (answer != null)
      lastRule = resultRule;
    result = savedResult;
    resultRule = savedRule;
    return answer;
  }

  private void runAssessments()
  {
    if (assessmentsRun)
      return;
    // The flag is set before the loop, so an assessment that reads a setting does not start the
    // assessments again.
    assessmentsRun = true;
    for (AssessmentItem assessment : ruleset.assessments)
      if (!(assessment instanceof CounterItem))
        assessmentValue(assessment.getName());
  }

  public boolean assessmentValue(String name)
  {
    AssessmentItem assessment = ruleset.findAssessment(name);
    if (assessment == null)
      return false;
    Boolean cached = assessmentCache.get(assessment.getName());
    if (cached != null)
      return cached;
    // The value false goes in first, so an assessment that reaches itself reads false.
    assessmentCache.put(assessment.getName(), false); // against circles
    // lastRule is restored so that an assessment never replaces the rule that decided the bid or
    // play.
    RuleElement saved = lastRule;
    boolean value = "true".equals(run(assessment));
    lastRule = saved;
    assessmentCache.put(assessment.getName(), value);
    return value;
  }

  /** Runs the main groups whose selectors hold; the first answer or null. */
  private String runGroups()
  {
    lastRule = null;
    for (GroupItem group : ruleset.groups)
    {
      if (group.selector != null && !assessmentValue(group.selector))
        continue;
      String answer = run(group);
      if (answer != null)
        return answer;
    }
    return null;
  }

  /**
   * The first bid rule that gives the call in this place, in the main groups
   * whose selectors hold, with the settings before it made; or null.
   */
  public RuleElement findRuleFor(String call)
  {
    for (GroupItem group : ruleset.groups)
    {
      if (group.selector != null && !assessmentValue(group.selector))
        continue;
      for (RuleElement rule : group.getRules())
      {
        // Setting rules that hold are executed as they are met, so suit variables are set before a
        // later bid rule's code is resolved. The conditions of bid rules are not tested here, only
        // the call they give.
        if (rule instanceof SettingRule && rule.holds(this))
          rule.execute(null, this);
        if (rule instanceof BidRule && call.equals(resolveBid(((BidRule) rule).getBid())))
          return rule;
      }
    }
    return null;
  }

  /** The bid that the rules give, or pass. */
  public String chooseBid()
  {
    String bid = runGroups();
    return bid == null ? "P" : bid;
  }

  /** The card that the rules give, or else the lowest card that may be played. */
  public int choosePlay()
  {
    String card = runGroups();
    if (card != null)
      return Integer.parseInt(card);
    // With no answer from the rules, the lowest playable rank wins, and the first card in hand
    // order wins a tie. The result is -1 only when no card may be played.
    int best = -1;
    for (int c : hand)
      if (mayPlay(c) && (best < 0 || c % GameConstants.RANK_COUNT < best % GameConstants.RANK_COUNT))
        best = c;
    return best;
  }

  // ---------------------------------------------------------------- conditions

  private void record(String usage)
  {
    if (ruleset.saveVariableUsage && !ruleset.variableUsage.contains(usage))
      ruleset.variableUsage.addElement(usage);
  }

  private int suitOf(Expression expression)
  {
    String word = expression.getText();
    int suit = ExpressionFactory.parseSuit(word);
    // A word that is not a suit is read as a suit variable.
    if (suit < 0 && variables.containsKey(word))
      suit = ExpressionFactory.parseSuit(variables.get(word));
    return suit;
  }

  /** The value of the name a condition tests: a number, true/false or a word. */
  private String valueOf(Annotated node)
  {
    record("tested " + node.getText());
    if (node instanceof ChangeCall)
    {
      ChangeCall counter = (ChangeCall) node;
      int suit = counter.getExpression() == null ? -1 : suitOf(counter.getExpression());
      // A suit was named but does not resolve, so the value is "none".
      if (counter.getExpression() != null && suit < 0)
        return "none";
      return NumberCheck.formatValue(counterValue(counter.getCounterName(), suit));
    }
    String name = node.getText();
    if (ruleset.findAssessment(name) != null)
      return Boolean.toString(assessmentValue(name));
    if (isFact(name))
      return fact(name);
    if (variables.containsKey(name))
      return variables.get(name);
    // An unset boolean variable reads "false". Any other unknown name reads "none".
    return ruleset.booleanVariables.contains(name) ? "false" : "none";
  }

  private String fact(String name)
  {
    int n = calls.size();
    int mine = 0, partners = 0, all = 0;
    String partnerLast = "none";
    for (int i = 0; i < n; i++)
    {
      if (calls.elementAt(i).equals("P"))
        continue;
      all++;
      // With n calls made, the player to call made the calls 4, 8, … back, and partner made those
      // 2, 6, … back. For n = 5, call 1 is mine and call 3 is partner's. Passes never count.
      if ((n - i) % BaseConstants.SEAT_COUNT == 0)
        mine++;
      if ((n - i) % BaseConstants.SEAT_COUNT == 2)
      {
        partners++;
        partnerLast = calls.elementAt(i);
      }
    }
    switch (name)
    {
      case "bids so far":    return Integer.toString(all);
      case "my bids":        return Integer.toString(mine);
      case "partner's bids": return Integer.toString(partners);
      default:               return partnerLast;
    }
  }

  /** True when the condition holds for the player. */
  public boolean test(DisplayState condition)
  {
    String left = valueOf(condition.getSource());
    String relation = condition.getRelation();
    String right = condition.getValueText();
    if (condition.getSource().getText().equals("partner's last bid"))
    {
      // Partner's last bid is held as a code, so the rule's bid text is turned into that code
      // before it is compared.
      Annotated bid = ExpressionFactory.parseBid(right, ruleset);
      if (bid instanceof ClauseNode)
        right = ExpressionFactory.bidCode((ClauseNode) bid);
    }
    if (relation.equals("is from"))
    {
      // The value must hold " to ", as in "12 to 14". The +4 skips " to ". A value without it
      // makes substring throw.
      int to = right.indexOf(" to ");
      if (!NumberCheck.isNumber(left))
        return false;
      double value = Double.parseDouble(left);
      return value >= Double.parseDouble(right.substring(0, to))
        && value <= Double.parseDouble(right.substring(to + 4));
    }
    // "is" and "is not" compare text without case, so true/false, suits and "none" can be tested.
    if (relation.equals("is"))
      return left.equalsIgnoreCase(right);
    if (relation.equals("is not"))
      return !left.equalsIgnoreCase(right);
    if (!NumberCheck.isNumber(left) || !NumberCheck.isNumber(right))
      return false;
    int c = Double.compare(Double.parseDouble(left), Double.parseDouble(right));
    switch (relation)
    {
      case "is less than":                return c < 0;
      case "is less than or equal to":    return c <= 0;
      case "is greater than":             return c > 0;
      // Any relation not listed above falls here and is treated as "is greater than or equal to".
      default:                            return c >= 0;
    }
  }

  // ---------------------------------------------------------------- bids

  /** A bid's code with a suit variable replaced by the suit it holds, or null. */
  public String resolveBid(String code)
  {
    // Codes of two characters or fewer (1C, P, X) and XX are kept as they are. A longer code is a
    // level followed by a suit variable's name, and it becomes null when that variable holds no
    // suit.
    if (code.length() <= 2 || code.equals("XX"))
      return code;
    String variable = code.substring(1);
    int suit = variables.containsKey(variable) ? ExpressionFactory.parseSuit(variables.get(variable)) : -1;
    return suit < 0 ? null : code.charAt(0) + GameConstants.suitLetters.substring(suit, suit + 1);
  }

  public boolean isLegal(String call)
  {
    return isLegal(calls, call);
  }

  /** The rank of a level bid: 1C lowest, 7N highest. */
  public static int rank(String call)
  {
    // Five strains per level, so 1C is 0 and 7N is 34.
    return (call.charAt(0) - '1') * 5 + GameConstants.suitLetters.indexOf(call.charAt(1));
  }

  public static boolean isLevelBid(String call)
  {
    return call.length() == 2 && Character.isDigit(call.charAt(0));
  }

  /** True when the call may follow the auction. */
  public static boolean isLegal(Vector<String> calls, String call)
  {
    if (isAuctionOver(calls))
      return false;
    int n = calls.size();
    int last = n - 1;
    // last is the index of the latest call that is not a pass, or -1.
    while (last >= 0 && calls.elementAt(last).equals("P"))
      last--;
    if (call.equals("P"))
      return true;
    if (isLevelBid(call))
    {
      // A level bid must outrank the latest level bid. With no level bid yet, any level bid may be
      // made.
      for (int i = n - 1; i >= 0; i--)
        if (isLevelBid(calls.elementAt(i)))
          return rank(call) > rank(calls.elementAt(i));
      return true;
    }
    // An odd distance back means the latest non-pass call was made by an opponent. With n = 3, a
    // call at index 2 is one back, from the right-hand opponent.
    boolean byOpponent = last >= 0 && (n - last) % 2 == 1;
    if (call.equals("X"))
      return byOpponent && isLevelBid(calls.elementAt(last));
    if (call.equals("XX"))
      return byOpponent && calls.elementAt(last).equals("X");
    return false;
  }

  /** True after three passes that follow a bid, or four passes. */
  public static boolean isAuctionOver(Vector<String> calls)
  {
    int n = calls.size();
    // Four or more calls that are all passes: the deal is passed out.
    if (n >= 4 && n == countPasses(calls))
      return true;
    // At least one call that is not a pass, followed by three passes.
    return n >= 4 && n > countPasses(calls) && calls.elementAt(n - 1).equals("P")
      && calls.elementAt(n - 2).equals("P") && calls.elementAt(n - 3).equals("P");
  }

  private static int countPasses(Vector<String> calls)
  {
    int passes = 0;
    for (String call : calls)
      if (call.equals("P"))
        passes++;
    return passes;
  }

  // ---------------------------------------------------------------- play

  /** True when the card follows suit, or the player cannot. */
  public boolean mayPlay(int card)
  {
    // A player who leads may play any card.
    if (trick == null || trick.size() == 0)
      return true;
    int led = trick.get(0) / GameConstants.RANK_COUNT;
    return card / GameConstants.RANK_COUNT == led || length(led) == 0;
  }

  /** The card of the hand that a play rule names, if it may be played, or -1. */
  public int findCard(SequenceNode card)
  {
    String suitText = card.getExpression().getText();
    int suit;
    if (suitText.equals("the led suit"))
      suit = trick == null || trick.size() == 0 ? -1 : trick.get(0) / GameConstants.RANK_COUNT;
    else if (suitText.equals("my longest suit"))
    {
      suit = 0;
      // Ties go to the higher suit, because the comparison is >=.
      for (int s = 1; s < BaseConstants.SUIT_COUNT; s++)
        if (length(s) >= length(suit))
          suit = s;
    }
    else
      suit = suitOf(card.getExpression());
    int chosen = -1;
    for (int c : hand)
      if (c / GameConstants.RANK_COUNT == suit && (chosen < 0
          || (card.getCardValue().equals("highest") ? c > chosen : c < chosen)))
        chosen = c;
    // A named card that may not be played gives -1, not some other card.
    return chosen >= 0 && mayPlay(chosen) ? chosen : -1;
  }
}
