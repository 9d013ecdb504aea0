/**
 * A deal file whose deals name partnerships: its boards come in pairs, the
 * same deal for each partnership, and a batch run bids them a pair at a time.
 */
public class PairedDealFile extends DealFile
{
  public PairedDealFile(String path)
  {
    super(path);
  }

  /** True when the deals make pairs, each board of a pair naming a partnership of its own. */
  public boolean hasPartnerships()
  {
    if (size() % 2 != 0)
      return false;
    for (int i = 0; i < size(); i += 2)
    {
      String first = elementAt(i).partnership, second = elementAt(i + 1).partnership;
      if (first.length() == 0 || second.length() == 0 || first.equals(second))
        return false;
    }
    return true;
  }
}
