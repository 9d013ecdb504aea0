/*
 * Turns the texts of rule elements into rule-language nodes, conditions, rules and counter
 * actions, or into a ParseError that carries the offending text and a message saying what was
 * needed. parseRule is the entry point. It sends the counter-action tags to parseExpression,
 * parseRounding, parseLimit or parseSuitExpression. For the other tags it splits off an "if ...
 * then" part through parseCondition, then reads the body with parseBid, parseCard or a ruleset
 * lookup. Errors are returned rather than thrown, so every caller tests for ParseError before it
 * casts.
 */
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the texts of the rule language into the nodes, conditions and rules
 * that the engine runs and the editor describes. A text it cannot read gives
 * a ParseError with a message.
 */
public class ExpressionFactory
{
  /**
   * The numbers are unsigned digits, and matches() requires the whole text to fit, so any extra
   * words are rejected.
   */
  private static final Pattern CASES =
    Pattern.compile("my suits of (\\d+) to (\\d+) cards as held");
  /**
   * Group 1 is the direction and group 2 is the rest of the text, taken as the suit; parseCard
   * lower-cases the text before matching.
   */
  private static final Pattern CARD =
    Pattern.compile("my (lowest|highest) card in (.+)");

  /** The suit that a word names: 0 clubs to 3 spades, 4 notrump, else -1. */
  public static int parseSuit(String word)
  {
    // The word is trimmed and lower-cased, so "NT" and " Spades " are read too; anything that
    // starts with "notrump", such as "notrumps", also gives 4.
    String w = word.trim().toLowerCase();
    if (w.equals("nt") || w.equals("n") || w.startsWith("notrump") || w.equals("no trump"))
      return 4;
    // Suit names and alternate names are compared with the lower-cased word, and abbreviations
    // ignoring case; the first index that matches wins.
    for (int i = 0; i < BaseConstants.SUIT_COUNT; i++)
      if (w.equals(Describable.suitNames[i]) || w.equals(Describable.alternateSuitNames[i])
          || w.equalsIgnoreCase(GameConstants.suitAbbreviations[i]))
        return i;
    return -1;
  }

  /** A value that a counter action applies. */
  public static Annotated parseExpression(String text, GameState ruleset)
  {
    String t = text.trim();
    // The order matters: a number is tried first, then the fixed phrases, and only then a counter,
    // so a counter whose name reads as a number is never found here.
    if (NumberCheck.isNumber(t))
      return new ParseContext(t, ParseContext.NUMBER);
    if (t.equals("high card points"))
      return new ParseContext(t, ParseContext.HIGH_CARD_POINTS);
    if (t.equals("set from bidding"))
      return new ParseContext(t, ParseContext.FROM_BIDDING);
    if (t.equals("set from assessment"))
      return new ParseContext(t, ParseContext.FROM_ASSESSMENT);
    if (ruleset.findCounter(t) != null)
      return new ParseContext(ruleset.findCounter(t).getName(), ParseContext.COUNTER);
    return new ParseError(t, "A number, a counter or \"high card points\" is needed");
  }

  /** The cases of an "each case" action: "my suits of A to B cards as held". */
  public static Annotated parseSuitExpression(String text, GameState ruleset)
  {
    String t = text.trim();
    Matcher m = CASES.matcher(t);
    if (!m.matches())
      return new ParseError(t, "\"my suits of A to B cards as held\" is needed");
    // For "my suits of 4 to 6 cards as held" the spec gets 4 and 6 in that order; digits too large
    // for an int make parseInt throw instead of giving a ParseError.
    SuitSpec spec = new SuitSpec(t, "my", Integer.parseInt(m.group(1)),
                                 Integer.parseInt(m.group(2)), "as held");
    return new CaseExpression(t, "in", spec);
  }

  public static Annotated parseRounding(String text, GameState ruleset)
  {
    String t = text.trim();
    // Only these three exact, case-sensitive phrases are accepted.
    if (t.equals("round to nearest increment") || t.equals("round up") || t.equals("round down"))
      return new RoundingExpression(t);
    return new ParseError(t, "\"round to nearest increment\", \"round up\" or \"round down\" is needed");
  }

  public static Annotated parseLimit(String text, GameState ruleset)
  {
    String t = text.trim();
    // The cast holds because this fixed text always matches CASES, and it gives the full range of
    // 0 to 13 cards.
    if (t.equals("limit by my suits"))
      return new LimitExpression(t, (CaseExpression)
        parseSuitExpression("my suits of 0 to 13 cards as held", ruleset));
    // substring(9) skips "limit to ", so "limit to 10" tests "10".
    if (t.startsWith("limit to ") && NumberCheck.isNumber(t.substring(9)))
      return new LimitExpression(t, null);
    return new ParseError(t, "\"limit by my suits\" or \"limit to\" a number is needed");
  }

  /**
   * A name that a condition tests: a counter (a suit counter with "in" and
   * a suit), or, as a quoted name, an assessment, a variable, or a fact of
   * the auction.
   */
  public static Annotated createVariable(String name, GameState ruleset)
  {
    String n = name.trim();
    // The last " in " is used, so for "length in spades" the counter is "length" and the suit is
    // "spades", provided that counter exists.
    int in = n.lastIndexOf(" in ");
    if (in > 0 && ruleset.findCounter(n.substring(0, in)) != null)
    {
      String suit = n.substring(in + 4).trim();
      return new ChangeCall(n.substring(0, in), new ExpressionNode(new ContractCall(suit)), null);
    }
    if (ruleset.findCounter(n) != null)
      return new ChangeCall(n);
    // Any other name falls through to here, and parseCondition then decides whether the name is
    // known.
    return new CollectionNode(n);
  }

  private static boolean isKnownName(String name, GameState ruleset)
  {
    if (ruleset.findAssessment(name) != null || ruleset.booleanVariables.contains(name)
        || ruleset.suitVariables.contains(name) || RenderState.isFact(name))
      return true;
    // A suit variable followed by an attribute also counts: with the variable "best suit" and the
    // attribute "length", the name "best suit length" is known.
    for (String attribute : ruleset.suitAttributes)
      for (String variable : ruleset.suitVariables)
        if (name.equals(variable + " " + attribute))
          return true;
    return false;
  }

  /** A condition: a name, a relation and a value. */
  public static Object parseCondition(String text, GameState ruleset)
  {
    // Runs of whitespace are collapsed so that the search with single spaces around each relation
    // can match; the first relation in table order that occurs wins, so a short relation listed
    // before a longer one containing it would split the text early.
    String t = text.trim().replaceAll("\\s+", " ");
    for (String relation : OperatorTable.relations)
    {
      int at = t.indexOf(" " + relation + " ");
      // A position of 0 or -1 means either no name precedes the relation or the relation does not
      // occur at all.
      if (at <= 0)
        continue;
      String name = t.substring(0, at);
      // The +2 skips the spaces on both sides; in "hcp is 12" with "is", at is 3 and the value
      // starts at 7, giving "12".
      String value = t.substring(at + relation.length() + 2).trim();
      Annotated left = createVariable(name, ruleset);
      if (left instanceof CollectionNode && !isKnownName(name, ruleset))
        return new ParseError(name, "Unknown counter, assessment or variable");
      // A suit counter's suit must be a suit word or a suit variable.
      if (left instanceof ChangeCall && ((ChangeCall) left).getExpression() != null
          && parseSuit(((ChangeCall) left).getExpression().getText()) < 0
          && !ruleset.suitVariables.contains(((ChangeCall) left).getExpression().getText()))
        return new ParseError(name, "Unknown suit");
      // The range must look like "12 to 14" or "-1 to 3".
      if (relation.equals("is from") && !value.matches("-?\\d+ to -?\\d+"))
        return new ParseError(value, "\"A to B\" is needed after \"is from\"");
      // A counter is compared only with a number, except when the relation is "is from".
      if (left instanceof ChangeCall && !relation.equals("is from") && !NumberCheck.isNumber(value))
        return new ParseError(value, "A number is needed");
      return new DisplayState(new VariableTest(left, relation, value, ruleset));
    }
    return new ParseError(t, "A relation such as \"is\" or \"is greater than\" is needed");
  }

  /** The bid of a bid rule: pass, double, redouble, or a level and a suit. */
  public static Annotated parseBid(String text, GameState ruleset)
  {
    // The level must be 1 to 7 and the space after it is optional, so both "1s" and "1 spades" are
    // read, and the suit is rewritten as its name from suitNames.
    String t = text.trim().toLowerCase().replaceAll("\\s+", " ");
    if (t.equals("pass") || t.equals("double") || t.equals("redouble"))
      return new ClauseNode(t);
    Matcher m = Pattern.compile("([1-7]) ?(.+)").matcher(t);
    if (m.matches())
    {
      String level = m.group(1);
      int suit = parseSuit(m.group(2));
      if (suit >= 0)
      {
        String word = Describable.suitNames[suit];
        return new ClauseNode(level + " " + word, new SubjectNode(level),
          new ExpressionNode(new ContractCall(word)), null, "");
      }
      // A suit variable keeps its own name and is marked with "in".
      if (ruleset.suitVariables.contains(m.group(2)))
        return new ClauseNode(level + " " + m.group(2), new SubjectNode(level),
          new ExpressionNode(new ContractCall(m.group(2))), null, "in");
    }
    return new ParseError(t, "A bid such as \"1 spades\", \"2 notrump\" or \"pass\" is needed");
  }

  /** The code by which the auction writes the bid of a clause. */
  public static String bidCode(ClauseNode clause)
  {
    String t = clause.getText();
    // Only pass, double and redouble have no subject, so any other text here gives "XX".
    if (clause.getSubject() == null)
      return t.equals("pass") ? "P" : t.equals("double") ? "X" : "XX";
    String strain = clause.getRightSide().getText();
    int suit = parseSuit(strain);
    // For "1 spades" the level "1" is followed by the suit's letter; a suit variable is appended
    // in full.
    return clause.getSubject().getText()
      + (suit >= 0 ? GameConstants.suitLetters.substring(suit, suit + 1) : strain);
  }

  /** The card of a play rule: "my lowest (or highest) card in" a suit. */
  public static Annotated parseCard(String text, GameState ruleset)
  {
    String t = text.trim().toLowerCase().replaceAll("\\s+", " ");
    Matcher m = CARD.matcher(t);
    if (m.matches())
    {
      String suit = m.group(2);
      // Notrump (4) is excluded by the bound, so "my lowest card in notrump" reaches the error.
      if (parseSuit(suit) >= 0 && parseSuit(suit) < BaseConstants.SUIT_COUNT)
        suit = Describable.suitNames[parseSuit(suit)];
      else if (!suit.equals("the led suit") && !suit.equals("my longest suit")
               && !ruleset.suitVariables.contains(suit))
        return new ParseError(suit, "A suit such as \"spades\", \"the led suit\" or \"my longest suit\" is needed");
      return new SequenceNode(t, "my", m.group(1), new ValueNode("card"), "card in",
                              new ExpressionNode(new ContractCall(suit)));
    }
    return new ParseError(t, "\"my lowest card in\" or \"my highest card in\" a suit is needed");
  }

  /**
   * A rule or counter action from the text of its element: tag bid, play,
   * conclusion, set, use or comment for rules; add, sub, mul, div, round, limit
   * or each for counter actions.
   */
  public static Object parseRule(String tag, String text, GameState ruleset)
  {
    String t = text.trim().replaceAll("\\s+", " ");
    // A comment keeps its text trimmed but with its inner spacing as written.
    if (tag.equals("comment"))
      return new RuleReference(text.trim());
    Annotated node;
    switch (tag)
    {
      case "add": case "sub": case "mul": case "div":
        node = parseExpression(t, ruleset);
        if (node instanceof ParseError)
          return node;
        ParseContext term = (ParseContext) node;
        // Each of the four tags wraps the same parsed term in its own action.
        return tag.equals("add") ? new BiddingContext(term)
          : tag.equals("sub") ? new SubtractAction(term)
          : tag.equals("mul") ? new MulElement(term) : new DivideAction(term);
      case "round":
        node = parseRounding(t, ruleset);
        return node instanceof ParseError ? node : new RoundingAction((RoundingExpression) node);
      case "limit":
        node = parseLimit(t, ruleset);
        return node instanceof ParseError ? node : new LimitAction((LimitExpression) node);
      case "each":
        node = parseSuitExpression(t, ruleset);
        return node instanceof ParseError ? node : new Command("each case", (CaseExpression) node);
      default:
        break;
    }

    Vector<DisplayState> conditions = new Vector<DisplayState>();
    String body = t;
    if (t.startsWith("if "))
    {
      int then = t.indexOf(" then ");
      // The check also rejects "if then x", where " then " starts at 2 and so no conditions
      // remain.
      if (then < 3)
        return new ParseError(t, "\"then\" is needed after the conditions");
      // Conditions are split on " and "; the first one that fails to parse is returned as the
      // error.
      for (String part : t.substring(3, then).split(" and "))
      {
        Object condition = parseCondition(part, ruleset);
        if (condition instanceof ParseError)
          return condition;
        conditions.addElement((DisplayState) condition);
      }
      // The +6 skips " then ".
      body = t.substring(then + 6).trim();
    }

    RuleElement rule;
    // The tag and the body's verb must agree; a body with any other verb falls through to the
    // error.
    if (tag.equals("bid") && body.startsWith("bid "))
    {
      node = parseBid(body.substring(4), ruleset);
      if (node instanceof ParseError)
        return node;
      rule = new BidRule((ClauseNode) node, bidCode((ClauseNode) node));
    }
    else if (tag.equals("play") && body.startsWith("play "))
    {
      node = parseCard(body.substring(5), ruleset);
      if (node instanceof ParseError)
        return node;
      rule = new PlayRule((SequenceNode) node);
    }
    else if (tag.equals("conclusion") && body.matches("conclude (true|false)"))
      rule = new ConclusionRule(body.endsWith("true"));
    else if (tag.equals("use") && body.startsWith("use ") && ruleset.findAssessment(body.substring(4)) != null)
      rule = new UseRule(ruleset.findAssessment(body.substring(4)).getName());
    else if (tag.equals("set") && body.matches("set .+ to .+"))
    {
      // The last " to " is used and "set " is skipped, so "set best suit to spades" gives the name
      // "best suit" and the value "spades".
      int to = body.lastIndexOf(" to ");
      rule = SettingRule.create(body.substring(4, to).trim(), "", body.substring(to + 4).trim(), ruleset);
    }
    else
      return new ParseError(body, "\"" + tag + "\" and what it does are needed, as in \""
        + example(tag) + "\"");
    // The conditions are attached after the rule is built; without an "if" part the vector stays
    // empty.
    rule.conditions = conditions;
    return rule;
  }

  /** An example of what a rule or counter action of the element does. */
  static String example(String tag)
  {
    switch (tag)
    {
      case "bid":        return "bid 1 spades";
      case "play":       return "play my lowest card in the led suit";
      case "conclusion": return "conclude true";
      case "use":        return "use balanced";
      case "round":      return "round to nearest increment";
      case "limit":      return "limit to 10";
      case "each":       return "my suits of 0 to 13 cards as held";
      case "add": case "sub": case "mul": case "div": return "2";
      // The default example serves "set" and any other tag.
      default:           return "set best suit to spades";
    }
  }
}
