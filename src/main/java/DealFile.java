import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * A PBN deal file: its deals, read by DealFileOpener, which a batch run puts
 * on the table in turn; and the output files of a run sorted by hand, which
 * gather the auctions and results of each deal and are written at its end.
 */
public class DealFile extends DealList
{
  private String path;
  private Vector<DealFileOutput> outputs = new Vector<DealFileOutput>();
  private int written; // the count of writeBids calls: they fill the outputs in turn
  private DealFileOutput lastOutput;

  public DealFile(String path)
  {
    super(AppUtil.fileName(path));
    this.path = path;
  }

  public String getName()        { return title; }
  public String getPath()        { return path; }
  public Deal elementAt(int i)   { return items.elementAt(i); }

  /** Puts deal i on the table, with no auction yet. */
  public void loadDeal(int i)
  {
    Globals.table.deal(elementAt(i));
  }

  /** Puts the pair of deals from i on the table: the second, the same deal for the other partnership, shares its calls. */
  public void loadPair(int i)
  {
    loadDeal(i);
    // The next deal shares this deal's calls vector, so calls made at the table for deal i also
    // show for deal i + 1.
    elementAt(i + 1).calls = elementAt(i).calls;
  }

  /** The tag lines of deal i. */
  public String getBoard(int i)             { return getBoard(elementAt(i)); }
  public String getBoard(Deal deal)         { return deal.pbnTags(); }

  /** The auction section of the calls made at the table for deal i. */
  public String getAuction(int i)           { return getAuction(elementAt(i)); }
  public String getAuction(Deal deal)       { return deal.pbnAuction(deal.calls); }

  /** The information given for the deal on the table: its specifications. */
  public Vector<String> getInformation()
  {
    return new Vector<String>(Globals.table.getDeal().specifications);
  }

  /**
   * Adds output files: named, or beside this file with its name and the
   * extension of a run sorted by hand; with the deals' specifications and
   * plays, their results, their auctions, as the flags (1 or 0) ask.
   */
  public void createOutputFile(int count, String name, int specifications, int results, int bids)
  {
    // The first output takes the name and later ones take name-2, name-3 and so on. An empty name
    // puts each beside this file. With specifications asked for, each output gets its index among
    // the outputs.
    for (int n = 0; n < count; n++)
      outputs.addElement(new DealFileOutput(
        outputPath(n == 0 || name.length() == 0 ? name : name + "-" + (n + 1)), this,
        specifications == 1, specifications == 1 ? outputs.size() : -1, results == 1, bids == 1));
  }

  private String outputPath(String name)
  {
    File file = new File(path);
    if (name.length() > 0)
      return new File(file.getParentFile(), name + ".pbn").getPath();
    int dot = file.getName().lastIndexOf('.');
    // For "deals.bid", the base is "deals" and the outputs are deals.bidded, then deals-2.bidded.
    // Any other extension gives .rbg.
    String base = dot < 0 ? path : path.substring(0, path.length() - file.getName().length() + dot);
    String number = outputs.size() == 0 ? "" : "-" + (outputs.size() + 1);
    return base + number + (path.endsWith(".bid") ? ".bidded" : ".rbg");
  }

  /** Keeps the calls made at the table for deal i, in the next output file in turn. */
  public void writeBids(int i)
  {
    // Outputs take bids in turn: with two outputs, writes go to 0, 1, 0 and so on. The calls are
    // copied so later calls don't change them.
    lastOutput = outputs.elementAt(written++ % outputs.size());
    lastOutput.auctions[i] = new Vector<String>(elementAt(i).calls);
  }

  /** Keeps the result of the play at the table for deal i, with the bids last kept. */
  public void writeResults(int i)
  {
    // The result goes to the output that the last writeBids filled, so writeBids must come first.
    lastOutput.results[i].addElement(BidFileWriter.resultText(Globals.table));
  }

  /** Writes the deals back to this file as PBN, each with the auction it came with. */
  public void write(JFrame frame)
  {
    DealFileOutput output = new DealFileOutput(path, this, true, -1, true, true);
    for (int i = 0; i < size(); i++)
      output.auctions[i] = elementAt(i).auction;
    output.write(frame);
  }

  /** Writes the output files; with none made, the one beside this file with the deals' results. */
  public void save(JFrame frame)
  {
    if (outputs.size() == 0)
      createOutputFile(1, "", 0, 1, 0);
    for (DealFileOutput output : outputs)
      output.write(frame);
  }
}
