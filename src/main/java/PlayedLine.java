/**
 * A player who played low-high in a suit.
 */
public class PlayedLine extends Expression
{
  /**
   * The player whose low-high play the rule tests.
   */
  private SubjectNode subject;
  private Expression expression;
  private String description;

  /**
   * Keeps all four values exactly as given; the whole text also goes to Expression.
   */
  public PlayedLine(String text, SubjectNode subject, Expression expression, String description)
  {
    super(text);
    this.subject = subject;
    this.expression = expression;
    this.description = description;
  }

  public SubjectNode getSubject()   { return subject; }
  public Expression getExpression() { return expression; }
  public String getDescription()    { return description; }
}
