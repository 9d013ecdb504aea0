import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * The bid box: the 35 level bids and pass, double and redouble. On your turn
 * a click on a legal call makes it; any other click is refused.
 */
public class BidPanel extends JPanel implements GameConstants
{
  public static final long serialVersionUID = 1L;
  private static final int CELL_W = 44;
  private static final int CELL_H = 22;

  private CardTablePanel table;

  public BidPanel(CardTablePanel table)
  {
    this.table = table;
    setPreferredSize(new Dimension(5 * CELL_W + 1, 8 * CELL_H + 1));
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        BidLauncher.launch(BidPanel.this, e.getPoint());
      }
    });
  }

  /** The call of the cell at the point, or null. */
  public String callAt(Point point)
  {
    int col = point.x / CELL_W, row = point.y / CELL_H;
    if (col < 0 || col > 4 || row < 0 || row > 7)
      return null;
    if (row == 7)
      return col < 3 ? new String[] {"P", "X", "XX"}[col] : null;
    return (row + 1) + GameConstants.suitLetters.substring(col, col + 1);
  }

  /** The point at the middle of a call's cell. */
  public Point pointOf(String call)
  {
    int col, row;
    if (RenderState.isLevelBid(call))
    {
      col = GameConstants.suitLetters.indexOf(call.charAt(1));
      row = call.charAt(0) - '1';
    }
    else
    {
      col = call.equals("P") ? 0 : call.equals("X") ? 1 : 2;
      row = 7;
    }
    return new Point(col * CELL_W + CELL_W / 2, row * CELL_H + CELL_H / 2);
  }

  private boolean mayCall(String call)
  {
    return table.isActive() && !table.isBiddingDone() && table.getBidder() == SEAT_SOUTH
      && RenderState.isLegal(table.getCalls(), call);
  }

  /** Makes the call under the point, when it is your turn and the call is legal. */
  public void makeBidAt(Point point)
  {
    String call = callAt(point);
    if (call == null || !mayCall(call))
      getToolkit().beep();
    else
      table.makeBid(call, SEAT_SOUTH, null);
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    for (int row = 0; row < 8; row++)
      for (int col = 0; col < 5; col++)
      {
        String call = callAt(new Point(col * CELL_W, row * CELL_H));
        if (call == null)
          continue;
        Bid bid = Bid.forCall(table, call, SEAT_SOUTH, false, true);
        g.setColor(mayCall(call) ? Color.white : new Color(215, 215, 215));
        g.fillRect(col * CELL_W, row * CELL_H, CELL_W, CELL_H);
        g.setColor(Color.gray);
        g.drawRect(col * CELL_W, row * CELL_H, CELL_W, CELL_H);
        g.setColor(mayCall(call) ? Color.black : Color.gray);
        String symbol = bid.getSymbol();
        if (col < 4 && row < 7)
          symbol = call.charAt(0) + CardTablePanel.SUIT_SYMBOLS.substring(col, col + 1);
        g.drawString(symbol, col * CELL_W + 12, row * CELL_H + 16);
      }
  }
}
