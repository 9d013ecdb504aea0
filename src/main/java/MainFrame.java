import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The main window of the game: the table with the four hands, the bid box,
 * the output panel and the message pane, and the menus that reach the jobs.
 */
public class MainFrame extends TableWindow
{
  public static final long serialVersionUID = 1L;

  public JMenu gameMenu = new JMenu("Game");
  public JMenu dealsMenu = new JMenu("Deals");
  public JMenu rulesMenu = new JMenu("Rules");
  public JMenu helpMenu = new JMenu("Help");

  private CardTablePanel table;
  private OutputPanel outputPanel = new OutputPanel();

  public MainFrame(CardTablePanel table)
  {
    super("Northwind Cardplay");
    this.table = table;
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    JMenuBar bar = new JMenuBar();
    bar.add(gameMenu);
    bar.add(dealsMenu);
    bar.add(rulesMenu);
    bar.add(helpMenu);
    setJMenuBar(bar);

    JMenuItem newDeal = new JMenuItem("New deal");
    newDeal.addActionListener(e -> {
      table.newDeal();
      Globals.eventRunner.post(new QueuedEvent("bbrunmakebid"));
      refresh();
    });
    gameMenu.add(newDeal);
    JMenuItem batchRun = new JMenuItem("Batch run...");
    batchRun.addActionListener(e -> runBatch());
    gameMenu.add(batchRun);

    JPanel right = new JPanel(new BorderLayout());
    right.add(table.getBidBox(), BorderLayout.NORTH);
    JPanel bottom = new JPanel(new BorderLayout());
    bottom.add(outputPanel, BorderLayout.NORTH);
    JScrollPane messages = new JScrollPane(messagePane);
    messages.setPreferredSize(new Dimension(600, 70));
    bottom.add(messages, BorderLayout.CENTER);
    getContentPane().add(table, BorderLayout.CENTER);
    getContentPane().add(right, BorderLayout.EAST);
    getContentPane().add(bottom, BorderLayout.SOUTH);
    setPreferredSize(new Dimension(1000, 680));
    pack();
  }

  public CardTablePanel getTable()      { return table; }
  public OutputPanel getOutputPanel()   { return outputPanel; }

  /** Runs the deal files that the user picks as a batch run, on a thread of its own. */
  private void runBatch()
  {
    JFileChooser chooser = new JFileChooser(new File("deals"));
    chooser.setMultiSelectionEnabled(true);
    chooser.setFileFilter(new FileNameExtensionFilter("PBN deal files", "pbn", "bid"));
    if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
      return;
    Vector<String> files = new Vector<String>();
    for (File file : chooser.getSelectedFiles())
      files.addElement(file.getPath());
    Globals.stopRequested = false;
    Globals.controls.setButtonsEnabled(false);
    new BusyFlagTask(true).run();
    Thread worker = new Thread(new BatchRunner(this, files), "batchRunner");
    worker.setUncaughtExceptionHandler(new ThreadErrorHandler("batchRunner"));
    worker.start();
  }

  /** Shows the table again after a change of the game. */
  public void refresh()
  {
    table.repaint();
    table.getBidBox().repaint();
  }
}
