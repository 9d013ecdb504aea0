/**
 * A trick named by its number, with the word that joins it to what it tells of.
 */
public class FixedValue extends WinnerSource
{
  private String relation;

  public FixedValue(String relation, String trickName)
  {
    // The trick name is interned, so equal names share one String object. All the getters return
    // either this text or the relation.
    super(trickName.intern());
    this.relation = relation;
  }

  public String getRelation()  { return relation; }
  public String getOperator()  { return relation; }
  public String getTrickName() { return text; }
  public String getValueText() { return text; }
  public String number()       { return text; }
}
