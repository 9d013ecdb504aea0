/*
 * Tests batch runs over a copy of the sample deal file in a temporary folder. Each test runs
 * BatchRunner without a window, then reads FinishedDialog.lastMessage and the files written beside
 * the input. setUp makes sure the shared table and event runner exist, because the runner works
 * through Globals. Tests that change Globals.options restore them in finally blocks, so later
 * tests see the defaults.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class BatchTest
{
  @TempDir
  Path dir;

  @BeforeEach
  public void setUp()
  {
    AppContext.rulesetManager.loadAll("rules", false);
    if (Globals.table == null)
      Globals.table = new CardTablePanel();
    if (Globals.eventRunner == null)
      Globals.eventRunner = new EventRunner();
    // The player is the event runner, which is created once and kept across tests.
    Globals.player = Globals.eventRunner;
  }

  /** Runs a batch over the files with no window; the message it ends with. */
  private String run(String... files)
  {
    Vector<String> names = new Vector<String>();
    for (String file : files)
      names.addElement(file);
    // The test calls run directly rather than starting a thread, so the message is read after run
    // returns.
    new BatchRunner(null, names).run();
    return FinishedDialog.lastMessage;
  }

  private Path sample() throws Exception
  {
    // The copy puts the output files, named after the input, inside the temporary folder.
    return Files.copy(Paths.get("deals/sample.pbn"), dir.resolve("sample.pbn"));
  }

  /** The auction that the shipped bidding rules give the deal. */
  private Vector<String> rulesAuction(Deal deal)
  {
    Vector<String> calls = new Vector<String>();
    while (!RenderState.isAuctionOver(calls))
    {
      // The seat to call is the dealer plus the calls so far, modulo 4. For example, dealer 3
      // after two calls gives seat 1.
      int seat = (deal.dealer + calls.size()) % 4;
      String call = new RenderState(AppContext.rulesetManager.getBiddingRules(), deal.hands[seat],
        calls, null).chooseBid();
      // An illegal choice is recorded as a pass, so each turn of the loop adds one call.
      calls.addElement(RenderState.isLegal(calls, call) ? call : "P");
    }
    return calls;
  }

  @Test
  public void bidFileHoldsTheAuctionsOfTheRules() throws Exception
  {
    Path input = sample();
    assertTrue(run(input.toString()).startsWith("Batch Run Finished"));
    DealFile bids = DealFileOpener.open(null, dir.resolve("sample.bid").toString(), false);
    DealFile deals = DealFileOpener.open(null, input.toString(), false);
    // The bid file holds one record for each of the four deals.
    assertEquals(4, bids.size());
    for (int i = 0; i < deals.size(); i++)
      assertEquals(rulesAuction(deals.elementAt(i)), bids.elementAt(i).auction);
    assertEquals("[1N, P, 3N, P, P, P]", bids.elementAt(0).auction.toString());
    for (int seat = 0; seat < 4; seat++) // the contexts put back at the end are each seat's own
      assertEquals(seat, Globals.table.getContext(seat).getSeat());
  }

  @Test
  public void doubleDummyTricksOfTheSidesMakeThirteen() throws Exception
  {
    Globals.options.doubleDummy = true;
    try
    {
      run(sample().toString());
    }
    finally
    {
      Globals.options.doubleDummy = false;
    }
    String text = Files.readString(dir.resolve("sample.bid"));
    Matcher result = Pattern.compile("N-S (\\d+) tricks, E-W (\\d+) tricks").matcher(text);
    int played = 0;
    while (result.find())
    {
      assertEquals(13, Integer.parseInt(result.group(1)) + Integer.parseInt(result.group(2)));
      played++;
    }
    // The split limit of -1 keeps trailing empty pieces, so the piece count minus one is the
    // number of markers. Two markers give three pieces.
    int passedOut = text.split("\\{Result: passed out\\}", -1).length - 1;
    // Every deal is either played or passed out.
    assertEquals(4, played + passedOut);
  }

  @Test
  public void outputIsNamedBySortByHandAndByABidInput() throws Exception
  {
    Path input = sample();
    // A .bid input writes a .bidded file. With sortByHand set, the output is .rbg and no .bid is
    // written.
    run(Files.copy(input, dir.resolve("played.bid")).toString());
    assertTrue(Files.readString(dir.resolve("played.bidded")).contains("1NT"));
    Globals.options.sortByHand = true;
    try
    {
      run(input.toString());
    }
    finally
    {
      Globals.options.sortByHand = false;
    }
    assertTrue(Files.readString(dir.resolve("sample.rbg")).contains("1NT"));
    assertFalse(Files.exists(dir.resolve("sample.bid")));
  }

  @Test
  public void incompleteAuctionsWriteEachContractItsOwnSpecificationAndPlay() throws Exception
  {
    Globals.options.listAlternatives = false;
    Globals.options.incompleteAuctions = Globals.options.saveDoubleDummy = Globals.options.sortByHand = true;
    // The flags are indexed by seat and strain. [0][4] asks for North in notrump and [2][3] asks
    // for South in spades, which are the two files checked below.
    Globals.options.contractsToPlay = new boolean[4][5];
    Globals.options.contractsToPlay[0][4] = Globals.options.contractsToPlay[2][3] = true;
    try
    {
      run(sample().toString());
    }
    finally
    {
      // A fresh GameOptions undoes all the changes made above at once.
      Globals.options = new GameOptions();
    }
    String[][] contracts = {{"North 1NT", "{:N 1NT}\n[Play \"E\"]"}, {"South 1S", "{:S 1S}\n[Play \"W\"]"}};
    for (String[] contract : contracts)
      try (var files = Files.list(dir))
      {
        // get() fails the test when no file was written for the contract.
        Path output = files.filter(f -> f.toString().endsWith(contract[0] + " - actual cards.pbn")).findFirst().get();
        String text = Files.readString(output);
        assertEquals(4, text.split("\\{:", -1).length - 1);
        // All four specifications in each file are that contract's, with the declarer's left-hand
        // opponent on lead.
        assertEquals(4, text.split(Pattern.quote(contract[1]), -1).length - 1);
      }
  }

  @Test
  public void fileThatCannotBeOpenedEndsWithError()
  {
    assertTrue(run(dir.resolve("missing.pbn").toString()).startsWith("Batch Run Ended With Error"));
  }
}
