/**
 * Clears the message pane and shows the table as a batch run starts to play
 * a contract; run on the Swing thread.
 */
public class PlayingDisplay implements Runnable
{
  @Override
  public void run()
  {
    if (Globals.mainWindow == null)
      return;
    Globals.mainWindow.messagePane.setText("");
    Globals.mainWindow.refresh();
  }
}
