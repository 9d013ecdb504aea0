/**
 * What the bids so far tell of one of a player's counts: the count, the
 * player, and the relation and value that a rule's condition gave.
 */
public class ConditionBase
{
  /** The relations of a criterion, in the order whose index groups them. */
  protected static final String relationTable[] = {
    "is", "is not", "equals",
    "is less than", "<",
    "is less than or equal to", "<=",
    "is greater than", ">",
    "is greater than or equal to", ">=",
    "is from"};

  protected TextContext context;
  protected String holderName;     // whose count it is
  protected String countName;   // the count, as a counter name
  protected String subjectLoc;
  protected String objectName;
  protected String objectLoc;
  protected String relation;
  protected double value;

  public ConditionBase(TextContext context, String prefix, String subject, String subjectLoc,
                       String object, String objectLoc, String relation)
  {
    this.context = context;
    this.holderName = prefix;
    this.countName = subject;
    this.subjectLoc = subjectLoc;
    this.objectName = object;
    this.objectLoc = objectLoc;
    this.relation = relation;
    // When NumberCheck does not accept objectLoc as a number, the value is 0. A 0 value is
    // therefore also what a non-number gives.
    this.value = NumberCheck.isNumber(objectLoc) ? Double.parseDouble(objectLoc) : 0;
  }

  public String getDescription()
  {
    return countName + " " + subjectLoc + " " + objectLoc;
  }
}
