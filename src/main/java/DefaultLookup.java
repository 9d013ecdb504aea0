public class DefaultLookup implements LookupService {
    public String lookupDescription(String code) {
        String retVal = "unknown";
        return retVal;
    }
    public boolean isKnown(String code) {
        return false;
    }
}
