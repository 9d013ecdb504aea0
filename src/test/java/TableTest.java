/*
 * Drives the real card table: a known deal is shown, bids are clicked on the bid box, and the
 * tests poll until the other seats have called, then read the list of calls or the meaning panel's
 * text; the last test checks count-criterion merging directly.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class TableTest
{
  @BeforeAll
  public static void start() throws Exception
  {
    // The main window is shared static state, so startup runs only if no earlier test class
    // created it.
    if (AppContext.mainWindow == null)
      SwingUtilities.invokeAndWait(new StartupTask());
  }

  /** Puts a known deal on the table, dealt by South, and waits for your turn. */
  static CardTablePanel dealKnown() throws Exception
  {
    CardTablePanel table = AppContext.table;
    Deal deal = new Deal(null, "Known deal", "known");
    assertNull(deal.setHands("S:AKQ32.K5.T98.J76 T9.AQ98.AQ76.K52 J87.J43.KJ2.Q843 654.T762.543.AT9"));
    deal.dealer = GameConstants.SEAT_SOUTH;
    table.deal(deal);
    return table;
  }

  static void waitForYourTurn(CardTablePanel table, int calls) throws Exception
  {
    // Polls every 50 ms for at most 100 rounds, about 5 seconds, until the table holds the
    // expected number of calls, then waits 100 ms more.
    for (int i = 0; i < 100 && table.getCalls().size() < calls; i++)
      Thread.sleep(50);
    Thread.sleep(100);
  }

  @Test
  public void yourBidIsAnsweredByTheRules() throws Exception
  {
    CardTablePanel table = dealKnown();
    BidPanel box = table.getBidBox();
    BidLauncher.launch(box, box.pointOf("1S"));
    waitForYourTurn(table, 4);
    // West passes, North (8 points, three spades) raises, East passes
    assertEquals(Arrays.asList("1S", "P", "2S", "P"), table.getCalls());

    BidLauncher.launch(box, box.pointOf("1C")); // lower than 2S: refused
    // No new call is awaited here, so a fixed pause has to do before checking that the count is
    // still 4.
    Thread.sleep(300);
    assertEquals(4, table.getCalls().size());
  }

  @Test
  public void aBidsMeaningShowsItsRuleInWords() throws Exception
  {
    CardTablePanel table = dealKnown();
    BidLauncher.launch(table.getBidBox(), table.getBidBox().pointOf("1S"));
    waitForYourTurn(table, 4);
    MeaningPanel meaning = AppContext.mainWindow.getMeaningPanel();
    SwingUtilities.invokeAndWait(() -> meaning.showAuction());
    TalkItem raise = null;
    // Calls are indexed from 0, so action 2 is North's 2S after 1S and West's pass.
    for (TalkItem item : meaning.getItems())
      if (item.action == 2)
        raise = item;
    // The point of the second character of that item's text, nudged inward by (1, 2), lands on the
    // item itself when clicked.
    Point at = meaning.getPane().modelToView2D(raise.start + 1).getBounds().getLocation();
    PointLauncher.launch(meaning, new Point(at.x + 1, at.y + 2));
    Thread.sleep(500);
    SwingUtilities.invokeAndWait(() -> meaning.showAuction());
    String text = MenuPanel.textOf(meaning.getItems());
    assertTrue(text.contains("North's 2 spades:"), text);
    assertTrue(text.contains("\"points\" is from 6 to 10"), text);
    assertTrue(text.contains("points is from 6 to 10"), text);
  }

  @Test
  public void countCriteriaMergeRangesAndRefuseConflicts()
  {
    CardCountCriterion points = new CardCountCriterion(null, "North", "points",
      "", "", "12", "is greater than or equal to", "", "", "North", "South", null);
    points.mergeFrom(new CardCountCriterion(null, "North", "points",
      "", "", "21", "is less than or equal to", "", "", "North", "South", null));
    assertEquals("points is from 12 to 21", points.getDescription());
    // An exact value of 25 lies outside 12 to 21, so the merge is refused and the range is
    // unchanged.
    points.mergeFrom(new CardCountCriterion(null, "North", "points", "", "", "25", "is", "", "", "North", "South", null));
    assertEquals("points is from 12 to 21", points.getDescription());
    CardCountCriterion more = new CardCountCriterion(null, "North", "points",
      "", "", "10", "is greater than or equal to", "", "", "North", "South", null);
    // Merging at least 10 with more than 12 keeps the tighter bound, and because that bound is
    // strict the result reads greater than 12.
    more.mergeFrom(new CardCountCriterion(null, "North", "points", "", "", "12", "is greater than", "", "", "North", "South", null));
    assertEquals("points is greater than 12", more.getDescription()); // a strict bound stays strict
  }
}
