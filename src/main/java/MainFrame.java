import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The main window of the game: the table and the menus that reach the jobs.
 */
public class MainFrame extends JFrame
{
  public static final long serialVersionUID = 1L;

  public JMenu gameMenu = new JMenu("Game");
  public JMenu dealsMenu = new JMenu("Deals");
  public JMenu rulesMenu = new JMenu("Rules");
  public JMenu helpMenu = new JMenu("Help");

  public MainFrame()
  {
    super("Northwind Cardplay");
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    JMenuBar bar = new JMenuBar();
    bar.add(gameMenu);
    bar.add(dealsMenu);
    bar.add(rulesMenu);
    bar.add(helpMenu);
    JMenuItem help = new JMenuItem("Help");
    help.addActionListener(e -> HelpWindow.showHelp());
    helpMenu.add(help);
    setJMenuBar(bar);
    setPreferredSize(new Dimension(900, 700));
    pack();
  }

  /** Repaints the window after a change of the game. */
  public void refresh()
  {
    repaint();
  }
}
