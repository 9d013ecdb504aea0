import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The start of Northwind Cardplay: opens the main window on the Swing thread,
 * or, with --batch FILE..., runs the batch files with no window and exits.
 */
public class Main
{
  public static void main(String[] args)
  {
    if (args.length > 0 && args[0].equals("--batch"))
    {
      Vector<String> files = new Vector<String>();
      for (int i = 1; i < args.length; i++)
        files.addElement(args[i]);
      if (files.size() == 0)
      {
        System.err.println("usage: --batch FILE...");
        System.exit(1);
      }
      Globals.quitWhenDone = true;
      Globals.runMode = RunMode.UNATTENDED;
      SettingsFile.load(SettingsFile.file());
      if (!AppContext.rulesetManager.loadAll(AppContext.rulesDir, false))
      {
        System.err.println("The rulesets in " + AppContext.rulesDir + " cannot be read.");
        System.exit(1);
      }
      Globals.table = new CardTablePanel();
      new BatchRunner(null, files).run();
      return;
    }
    SwingUtilities.invokeLater(new StartupTask());
  }
}
