import java.util.Vector;

import javax.swing.JFrame;

/**
 * The main window as a batch run sees it: whether it is shown, and the
 * action panels that tell the auction or the trick in its message pane.
 */
public class TableDisplay implements ParagraphStyles
{
  public boolean isDisplayed()
  {
    return Globals.mainWindow != null && Globals.mainWindow.isShowing();
  }

  public JFrame getWindow()
  {
    return Globals.mainWindow;
  }

  /** A message of the auction so far (bids), or of the trick being played. */
  public MessagePanel createActionPanel(boolean bids)
  {
    Vector<Phrase> phrases = new Vector<Phrase>();
    phrases.addElement(new Phrase(PARAGRAPH_TEXT, 0));
    CardTablePanel table = Globals.table;
    if (bids)
    {
      String auction = "";
      for (String call : table.getCalls())
        auction += " " + Deal.pbnCall(call);
      phrases.addElement(new Phrase("Bidding:" + auction + "\n"));
      phrases.addElement(new Phrase(table.getContractText()));
    }
    else if (table.getTrickCount() > 0)
      phrases.addElement(new Phrase("Trick " + table.getTrickCount() + ": "
        + table.getTricks().lastElement().toPbn()));
    return new MessagePanel(Globals.mainWindow.messagePane, phrases, "bbbatch actionPanel");
  }
}
