/**
 * The words in which a ruleset's rules speak of the player that uses them.
 */
public class Wording
{
  private int ruleType;

  public Wording(int ruleType)
  {
    this.ruleType = ruleType;
  }

  public String getSubject()     { return "I"; }
  public String getPronoun()     { return "I"; }
  public String getPossessive()  { return "my"; }
  public String getIsText()      { return "is"; }
  public String getVerb()        { return "have"; }
  public String getDefaultName() { return "any suit"; }

  public String getRoleName()
  {
    return ruleType == 1 ? "bidder" : "player";
  }
}
