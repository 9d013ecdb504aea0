/**
 * Reports every code as unknown: each description is "unknown" and isKnown is always false.
 */
public class DefaultLookup implements LookupService {
    public String lookupDescription(String code) {
        return "unknown";
    }
    public boolean isKnown(String code) {
        return false;
    }
}
