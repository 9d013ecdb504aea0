/**
 * A service that tells what a code means.
 */
public interface LookupService
{
  /**
   * What comes back for an unknown code is left to the implementation; isKnown lets callers check
   * first.
   */
  public String lookupDescription(String code);

  public boolean isKnown(String code);
}
