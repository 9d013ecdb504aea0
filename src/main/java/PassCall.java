/**
 * A range of values, "A to B", that a condition tests with "is from".
 */
public class PassCall extends Expression
{
  private String lowerBound;
  private String upperBound;

  public PassCall(String lowerBound, String upperBound)
  {
    super(lowerBound + " to " + upperBound);
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }

  public String getLowerBound() { return lowerBound; }
  public String getUpperBound() { return upperBound; }
}
