/*
 * Builds the game's main window: Game, Deals, Rules and Help menus, the card table in the centre,
 * the bid box over the meaning panel on the right, and the output panel over the scrolled message
 * pane at the bottom. Menu actions call into the table, the help window, the deal files window and
 * the ruleset editors, and a batch run goes to a BatchRunner on a thread of its own. refresh
 * repaints the table and bid box and redraws the auction on the Swing thread.
 */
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
 * the output panel and the message pane, and its menus.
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
  private MeaningPanel meaningPanel;

  public MainFrame(CardTablePanel table)
  {
    super("Northwind Cardplay");
    this.table = table;
    // The windowClosing listener runs before Swing carries out the exit-on-close operation, so the
    // settings file is written before the program ends when the window's close control is used.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    addWindowListener(new java.awt.event.WindowAdapter()
    {
      @Override
      public void windowClosing(java.awt.event.WindowEvent e)
      {
        SettingsFile.save(SettingsFile.file());
      }
    });
    JMenuBar bar = new JMenuBar();
    bar.add(gameMenu);
    bar.add(dealsMenu);
    bar.add(rulesMenu);
    bar.add(helpMenu);
    JMenuItem help = new JMenuItem("Help");
    help.addActionListener(e -> HelpWindow.showHelp());
    helpMenu.add(help);
    JMenuItem homeDirectory = new JMenuItem("Home directory");
    homeDirectory.addActionListener(e -> HelpWindow.showHelp(HelpPageIds.HOME_DIRECTORY_PAGE));
    helpMenu.add(homeDirectory);
    JMenuItem clipboard = new JMenuItem("Clipboard");
    clipboard.addActionListener(e -> HelpWindow.showHelp(HelpPageIds.CLIPBOARD_PAGE));
    helpMenu.add(clipboard);
    setJMenuBar(bar);

    JMenuItem newDeal = new JMenuItem("New deal");
    // The table makes a new deal first, then the bbrunmakebid event is posted to the event runner,
    // and then the window is redrawn; this listener runs on the Swing thread, so refresh draws at
    // once.
    newDeal.addActionListener(e -> {
      table.newDeal();
      Globals.eventRunner.post(new QueuedEvent("bbrunmakebid"));
      refresh();
    });
    gameMenu.add(newDeal);
    JMenuItem batchRun = new JMenuItem("Batch run...");
    batchRun.addActionListener(e -> runBatch());
    gameMenu.add(batchRun);

    JMenuItem dealFiles = new JMenuItem("Deal files");
    dealFiles.addActionListener(e -> DealFilesWindow.open("deals/sample.pbn"));
    dealsMenu.add(dealFiles);

    JMenuItem editBidding = new JMenuItem("Edit bidding rules");
    editBidding.addActionListener(e -> openEditor(AppContext.rulesetManager.getBiddingRules()));
    rulesMenu.add(editBidding);
    JMenuItem editPlaying = new JMenuItem("Edit playing rules");
    editPlaying.addActionListener(e -> openEditor(AppContext.rulesetManager.getPlayingRules()));
    rulesMenu.add(editPlaying);

    JPanel right = new JPanel(new BorderLayout());
    right.add(table.getBidBox(), BorderLayout.NORTH);
    meaningPanel = new MeaningPanel(table);
    right.add(meaningPanel, BorderLayout.CENTER);
    JPanel bottom = new JPanel(new BorderLayout());
    bottom.add(outputPanel, BorderLayout.NORTH);
    JScrollPane messages = new JScrollPane(messagePane);
    // Only the message pane's size is set here; the table, in the centre of the layout, takes
    // whatever space the other parts leave.
    messages.setPreferredSize(new Dimension(600, 70));
    bottom.add(messages, BorderLayout.CENTER);
    getContentPane().add(table, BorderLayout.CENTER);
    getContentPane().add(right, BorderLayout.EAST);
    getContentPane().add(bottom, BorderLayout.SOUTH);
    setPreferredSize(new Dimension(1000, 680));
    pack();
    SettingsFile.place(this, SettingsFile.MAIN_SCREEN_LOC_OPEN);
  }

  public OutputPanel getOutputPanel()   { return outputPanel; }
  public MeaningPanel getMeaningPanel() { return meaningPanel; }

  /** Opens the editor on the ruleset, or brings its open editor to the front. */
  public static EditorContext2 openEditor(GameState ruleset)
  {
    // An editor already open on the ruleset is reused; the return value is read from
    // ruleset.editor after the open, so a new frame is returned only if opening it sets that
    // field.
    if (ruleset.editor == null)
      WindowRegistry.open(new EditorFrame(null, ruleset));
    else
      ruleset.editor.toFront();
    return ruleset.editor;
  }

  /** Runs the deal files that the user picks as a batch run, on a thread of its own. */
  private void runBatch()
  {
    JFileChooser chooser = new JFileChooser(new File(AppContext.batchDir));
    chooser.setMultiSelectionEnabled(true);
    chooser.setFileFilter(new FileNameExtensionFilter("PBN deal files", "pbn", "bid"));
    if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
      return;
    // The folder of the first chosen file becomes the starting folder of the next chooser.
    AppContext.batchDir = chooser.getSelectedFiles()[0].getParent();
    Vector<String> files = new Vector<String>();
    for (File file : chooser.getSelectedFiles())
      files.addElement(file.getPath());
    // The stop flag, the disabled buttons and the busy flag are all set on the Swing thread before
    // the worker starts, and the error handler is set before start so it covers the whole run.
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
    // Called off the Swing thread, it queues itself there and returns, so the painting and the
    // meaning panel's redraw only run on the Swing thread.
    if (!javax.swing.SwingUtilities.isEventDispatchThread())
    {
      javax.swing.SwingUtilities.invokeLater(() -> refresh());
      return;
    }
    table.repaint();
    table.getBidBox().repaint();
    meaningPanel.showAuction();
  }
}
