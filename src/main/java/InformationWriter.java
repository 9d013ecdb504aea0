/**
 * Writes a batch run with scripts sorted by deal: for each deal, the game of
 * the first pass and the game of the second pass, in which the deal's own
 * auction stands as the start, hidden (without the rules that made it).
 */
public class InformationWriter
{
  public static void addBids(BidInformation information, String board, String auction)
  {
    information.board = board;
    information.auction = auction;
  }

  /** Keeps the result of the play at the table. */
  public static void addResults(BidInformation information)
  {
    information.result = BidFileWriter.resultText(Globals.table);
  }

  /** Adds the two passes of a deal to the file, or starts it with them; returns its name. */
  public static String writeDeal(String name, boolean append, BidInformation information,
                                 BidInformation hiddenInformation)
  {
    BidFileWriter.write(null, null, name, append, true, information.toPbn() + "\n"
      + hiddenInformation.toPbn() + "{Second pass: hidden information}\n");
    return name;
  }
}
