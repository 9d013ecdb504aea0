import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.File;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The Deal Files window: the deals of a deal file, which Add and Rename name
 * through DealNameDialog, Save writes back and Play puts on the table; in its
 * right panel, the show/hide options that a batch run's messages name.
 */
public class DealFilesWindow extends EditorContext2
{
  public static final long serialVersionUID = 1L;

  private static DealFilesWindow window;

  private DealFile deals;
  private DefaultListModel<String> entries = new DefaultListModel<String>();
  private JList<String> list = new JList<String>(entries);
  private JLabel fileLabel = new JLabel();

  private DealFilesWindow(DealFile deals)
  {
    super(null, null, "Deal Files");
    this.deals = deals;
  }

  /** Opens the window on the deal file, or brings the open one to the front. */
  public static DealFilesWindow open(String path)
  {
    if (window == null || !window.isDisplayable())
    {
      DealFile deals = DealFileOpener.open(AppContext.mainWindow, path, true);
      if (deals == null)
        return null;
      window = new DealFilesWindow(deals);
      WindowRegistry.open(window);
    }
    else
      window.toFront();
    return window;
  }

  public DealFile getDeals()  { return deals; }

  @Override
  protected void build(boolean withSpinner)
  {
    JPanel buttons = new JPanel(new GridLayout(2, 4, 4, 4));
    buttons.add(button("Open...", () -> openFile()));
    buttons.add(button("Add (you dealt)", () -> addDeal(1)));
    buttons.add(button("Add (randomly dealt)", () -> addDeal(2)));
    buttons.add(button("Add (current deal)", () -> addDeal(3)));
    buttons.add(button("Rename", () -> renameDeal()));
    buttons.add(button("Save", () -> deals.write(this)));
    buttons.add(button("Play", () -> playDeal()));
    JPanel options = new JPanel(new GridLayout(3, 1, 4, 4));
    options.add(toggle("Bids", () -> AppContext.options.showActions, () -> AppContext.options.toggleShowActions()));
    options.add(toggle("Partner's views", () -> AppContext.options.showBids, () -> AppContext.options.toggleShowBids()));
    options.add(toggle("Plays", () -> AppContext.options.showPlays, () -> AppContext.options.toggleShowPlays()));
    JPanel right = new JPanel(new BorderLayout());
    right.add(options, BorderLayout.NORTH);
    JPanel all = new JPanel(new BorderLayout(6, 6));
    all.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    all.add(fileLabel, BorderLayout.NORTH);
    all.add(new JScrollPane(list), BorderLayout.CENTER);
    all.add(right, BorderLayout.EAST);
    all.add(buttons, BorderLayout.SOUTH);
    getContentPane().add(all);
    setPreferredSize(new Dimension(820, 420));
    pack();
    setLocationRelativeTo(AppContext.mainWindow);
    SettingsFile.place(this, SettingsFile.DEALS_EDITOR_LOC_OPEN);
    refresh();
    setVisible(true);
  }

  private JButton button(String text, Runnable action)
  {
    JButton button = new JButton(text);
    button.addActionListener(e -> action.run());
    return button;
  }

  /** A button that says whether the option shows that part of a batch run, and flips it. */
  private JButton toggle(String what, BooleanSupplier shown, Runnable flip)
  {
    JButton button = new JButton();
    Runnable label = () -> button.setText(what + (shown.getAsBoolean() ? " will be shown" : " will not be shown"));
    label.run();
    button.addActionListener(e -> {
      flip.run();
      label.run();
    });
    return button;
  }

  /** Names a new deal, which the mode deals: 1 you dealt, 2 randomly dealt, 3 the current deal. */
  private void addDeal(int mode)
  {
    new DealNameDialog(this, this, null, deals, null, mode);
  }

  /** Names the selected deal anew. */
  private void renameDeal()
  {
    if (list.getSelectedIndex() >= 0)
      new DealNameDialog(this, this, null, deals, deals.elementAt(list.getSelectedIndex()), 0);
  }

  /** Puts the selected deal on the table; the computer players bid until your turn. */
  private void playDeal()
  {
    if (list.getSelectedIndex() < 0)
      return;
    Globals.table.deal(deals.elementAt(list.getSelectedIndex()));
    Globals.eventRunner.post(new QueuedEvent("bbrunmakebid"));
  }

  /** Opens another deal file in the window. */
  private void openFile()
  {
    JFileChooser chooser = new JFileChooser(new File(deals.getPath()).getAbsoluteFile().getParentFile());
    chooser.setFileFilter(new FileNameExtensionFilter("PBN deal files", "pbn"));
    if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
      return;
    DealFile opened = DealFileOpener.open(this, chooser.getSelectedFile().getPath(), false);
    if (opened == null)
      return;
    deals = opened;
    refresh();
  }

  /** Shows the deals again, from any thread: a name dialog may commit away from the Swing thread. */
  @Override
  public void refresh()
  {
    deals.refreshEntries();
    Vector<String> lines = new Vector<String>(deals.entries);
    SwingUtilities.invokeLater(() -> {
      fileLabel.setText(deals.getPath());
      setTitle("Deal Files: " + deals.getName());
      int selected = list.getSelectedIndex();
      entries.clear();
      for (String line : lines)
        entries.addElement(line);
      list.setSelectedIndex(selected);
    });
  }
}
