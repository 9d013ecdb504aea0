import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * An output file of a batch run sorted by hand: each deal of the deal file
 * as a PBN game, with what the run kept for it.
 */
public class DealFileOutput
{
  public final Vector<String>[] auctions;
  public final Vector<String>[] results;
  private String path;
  private DealFile deals;
  private boolean specifications;
  private int contract; // the contract of the run that the file is for, in the order played, or -1
  private boolean withResults;
  private boolean bids;

  @SuppressWarnings("unchecked")
  public DealFileOutput(String path, DealFile deals, boolean specifications, int contract, boolean withResults, boolean bids)
  {
    this.path = path;
    this.deals = deals;
    this.specifications = specifications;
    this.contract = contract;
    this.withResults = withResults;
    this.bids = bids;
    auctions = new Vector[deals.size()];
    results = new Vector[deals.size()];
    for (int i = 0; i < deals.size(); i++)
      results[i] = new Vector<String>();
  }

  /** Writes the file; a message tells when it cannot be written. */
  public void write(JFrame frame)
  {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < deals.size(); i++)
    {
      Deal deal = deals.elementAt(i);
      out.append(i > 0 ? "\n" : "").append(deal.pbnTags());
      if (bids && auctions[i] != null)
        out.append(deal.pbnAuction(auctions[i]));
      if (contract >= 0)
        out.append(deal.contracts.elementAt(contract));
      else if (specifications)
      {
        for (String specification : deal.specifications)
          out.append("{" + specification + "}\n");
        out.append(deal.pbnPlay());
      }
      if (withResults)
      {
        for (String note : deal.notes)
          out.append("{" + note + "}\n");
        for (String result : results[i])
          out.append(result);
      }
    }
    try
    {
      Files.writeString(Paths.get(path), out);
    }
    catch (IOException e)
    {
      AppUtil.showError(frame, "The output file " + path + " cannot be written: " + e.getMessage());
    }
  }
}
