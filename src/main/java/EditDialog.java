import java.io.File;

import javax.swing.JTextField;

/**
 * The dialog of the ruleset menu that asks for one line: kind 1 a file to
 * save the ruleset to as text or HTML, 4 the name of a main group, 5 of an
 * assessment, 7 of a counter (new or renamed), 10 the words to highlight.
 */
public class EditDialog extends BaseDialog
{
  private int kind;
  private GameState ruleset;
  private ItemTree tree;
  private EditorTalkSet menu;
  private RuleOwner item;      // the item to rename, or null for a new one
  private String extension;
  private String directory;
  private MessageLabel messageLabel;
  private JTextField field = new JTextField(40);

  /** Saves the ruleset as a text (3, ".txt") or HTML (5, ".htm") file. */
  public EditDialog(int kind, GameState ruleset, ItemTree tree, EditorTalkSet menu,
                    int format, String extension, String directory)
  {
    this(kind, ruleset, tree, menu, null, false);
    this.extension = extension;
    this.directory = directory != null ? directory : ruleset.getFilePath();
    String name = ruleset.getFileName();
    field.setText((name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name) + extension);
    setTitle(format == 3 ? "Save ruleset as a text file" : "Save ruleset as an html file");
    messageLabel.label.setText("Enter the name of the file (in " + this.directory + ")");
  }

  /** Names a new main group, assessment or counter, or renames one. */
  public EditDialog(int kind, GameState ruleset, ItemTree tree, EditorTalkSet menu,
                    RuleOwner item, boolean rename)
  {
    super("", menu.editor, null, null, menu.editor, menu);
    this.kind = kind;
    this.ruleset = ruleset;
    this.tree = tree;
    this.menu = menu;
    this.item = rename ? item : null;
    String what = kind == 4 ? "main group" : kind == 5 ? "assessment" : "counter";
    setTitle(this.item == null ? "Add a new " + what : "Rename the " + what + " " + item.getName());
    buildUi(this.item == null ? "Enter the name of the new " + what : "Enter the new name");
    if (this.item != null)
      field.setText(this.item.getName());
  }

  /** Asks for the words whose rules are highlighted. */
  public EditDialog(int kind, GameState ruleset, ItemTree tree, EditorTalkSet menu)
  {
    this(kind, ruleset, tree, menu, null, false);
    setTitle("Highlight by word");
    messageLabel.label.setText("Enter the words to highlight");
  }

  private void buildUi(String message)
  {
    messageLabel = new MessageLabel(message, false);
    layoutLine(messageLabel, field);
  }

  public JTextField getField()  { return field; }

  /** The reason the text cannot be taken, or null. */
  private String check(String text)
  {
    if (text.length() == 0)
      return kind == 10 ? "Enter the words to highlight" : kind == 1 ? "Enter the name of the file" : "Enter a name";
    if ((kind == 4 || kind == 5 || kind == 7) && (item == null || !item.getName().equals(text))
        && (ruleset.findAssessment(text) != null || kind == 7 && ruleset.findCounter(text) != null
            || kind == 4 && ruleset.findSelector(text) != null
            || kind == 4 && hasGroup(text)))
      return "That name is already used";
    if (kind != 4 && item != null && !item.getName().equals(text)
        && ItemTree.isUsed(ruleset, item.getName()))
      return "Rules use " + item.getName() + ", so it keeps its name";
    return null;
  }

  private boolean hasGroup(String name)
  {
    for (GroupItem group : ruleset.groups)
      if (group.getName().equalsIgnoreCase(name))
        return true;
    return false;
  }

  @Override
  public void commit(boolean confirm)
  {
    String text = field.getText().trim();
    String problem = check(text);
    if (!confirm || problem != null)
    {
      if (problem != null)
        messageLabel.label.setText(problem);
      return;
    }
    if (kind == 1)
      RulesetSaver.save(parentFrame, ruleset, new File(text).getName(), directory, extension, false);
    else if (kind == 10)
      tree.setHighlightWords(text);
    else
    {
      if (item != null)
        item.setName(text);
      else if (kind == 4)
        ruleset.groups.addElement(new GroupItem(text, null));
      else if (kind == 5)
        ruleset.assessments.addElement(new AssessmentItem(text));
      else
        ruleset.counters.addElement(new CounterItem(text));
      parentFrame.markChanged();
    }
    DialogManager.close(this);
  }

  @Override
  public void close()
  {
    if (kind == 10)
    {
      menu.resetHighlightByWord();
      parentFrame.redisplay();
    }
    super.close();
  }
}
