import java.util.Vector;

/**
 * The list of entries a distribution is compared with.
 */
public class DistributionTarget extends Expression
{
  public Vector<String> entries;

  public DistributionTarget(String text, Vector<String> entries)
  {
    super(text);
    this.entries = entries;
  }
}
