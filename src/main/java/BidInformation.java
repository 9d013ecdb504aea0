import java.util.Vector;

/**
 * What one pass of a batch run with scripts gives a deal: the information
 * specified for it, its board, the auction made and the result of the play.
 */
public class BidInformation
{
  public Vector<String> specification;
  public String board = "";
  public String auction = "";
  public String result = "";

  public void clear()
  {
    specification = null;
    board = auction = result = "";
  }

  /** The pass as a PBN game: the board, the specifications as comments, the auction, the result. */
  public String toPbn()
  {
    String text = board;
    if (specification != null)
      for (String line : specification)
        text += "{" + line + "}\n";
    return text + auction + result;
  }
}
