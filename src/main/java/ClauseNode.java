/**
 * The bid that a bid rule makes: a level and a suit, or a call such as pass.
 */
public class ClauseNode extends Expression
{
  private SubjectNode subject;
  private Expression rightSide;
  private AlternateNode alternate;
  private String predicate;

  /** A call with no level, such as pass. */
  public ClauseNode(String call)
  {
    this(call, null, null, null, "");
  }

  public ClauseNode(String text, SubjectNode subject, Expression rightSide,
                    AlternateNode alternate, String predicate)
  {
    super(text);
    this.subject = subject;
    this.rightSide = rightSide;
    this.alternate = alternate;
    this.predicate = predicate;
  }

  public SubjectNode getSubject()     { return subject; }
  public Expression getRightSide()    { return rightSide; }
  public AlternateNode getAlternate() { return alternate; }
  public String getPredicate()        { return predicate; }

  /** True when the clause names a bid of a level and a suit. */
  public boolean isBidForm()          { return subject != null; }
}
