import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Writes the output file of a batch run sorted by deal, beside its deal
 * file: a PBN game for each board bid, with the auction made at the table,
 * and the results of the play as comments.
 */
public class BidFileWriter
{
  private static String lastFile = "";
  private static String lastBoard = "";

  /**
   * Adds the game of a board with its auction (and of the pair's second
   * board, when given) to the file, or starts the file with it when not
   * append; returns the file's name.
   */
  public static String writeBids(JFrame frame, OutputListener listener, String name, boolean append,
                                 String board, String auction, String board2, String auction2)
  {
    String text = board + auction + (board2.length() > 0 ? "\n" + board2 + auction2 : "");
    write(frame, listener, name, append, true, text);
    lastBoard = board2.length() > 0 ? board2 : board;
    return name;
  }

  /**
   * Adds the result of the play at the table: to the board's game when it
   * was the last written to the file, else in a game of its own; returns
   * the file's name.
   */
  public static String writeResults(JFrame frame, OutputListener listener, String name, boolean append,
                                    String board, String auction, String board2, String auction2)
  {
    boolean sameGame = append && name.equals(lastFile) && board.equals(lastBoard);
    write(frame, listener, name, append, !sameGame,
      (sameGame ? "" : board + auction) + resultText(Globals.table));
    lastBoard = board;
    return name;
  }

  /** The result of the play at the table as a PBN comment line: the contract and the tricks of each side. */
  public static String resultText(CardTablePanel table)
  {
    if (table.isPassedOut())
      return "{Result: passed out}\n";
    int northSouth = 0, eastWest = 0;
    Vector<Trick> tricks = table.getTricks();
    for (Trick trick : tricks)
      if (trick.isComplete() && trick.getWinner().getSeat() % 2 == 0)
        northSouth++;
      else if (trick.isComplete())
        eastWest++;
    return "{Result: " + table.getContractText() + ": N-S " + northSouth + " tricks, E-W "
      + eastWest + " tricks}\n";
  }

  /** Adds text to the file, a new game after a blank line, or starts the file with it. */
  public static void write(JFrame frame, OutputListener listener, String name, boolean append,
                           boolean newGame, String text)
  {
    String out = append && newGame ? "\n" + text : text;
    try
    {
      if (append)
        Files.writeString(Paths.get(name), out, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
      else
        Files.writeString(Paths.get(name), out);
      lastFile = name;
      if (listener != null)
        listener.outputWritten(name, out);
    }
    catch (IOException e)
    {
      AppUtil.showError(frame, "The output file " + name + " cannot be written: " + e.getMessage());
    }
  }
}
