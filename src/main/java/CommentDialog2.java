import javax.swing.JTextField;

/**
 * The one-line dialog of the rule menus: kind 3 a comment, new (to be
 * placed as a rule is) or changed; kind 6 the name under which an
 * assessment's negation reads (left empty, the default "not" name).
 */
public class CommentDialog2 extends BaseDialog
{
  private int kind;
  private RuleTreeView tree;
  private RuleEditMenu menu;
  private RuleOwner owner;
  private RuleReference comment;   // the comment changed, or null for a new one
  private JTextField field = new JTextField(50);

  /** A comment to add to the item's rules, or to change. */
  public CommentDialog2(int kind, GameState ruleset, ItemTree tree, RuleEditMenu menu,
                        RuleOwner owner, RuleReference comment, boolean readOnly)
  {
    super(comment == null ? "Add a comment to " + owner.getName() : "Change the comment",
      menu.editor, null, null, menu.editor, menu);
    this.kind = kind;
    this.tree = (RuleTreeView) tree;
    this.menu = menu;
    this.owner = owner;
    this.comment = comment;
    field.setEditable(!readOnly);
    if (comment != null)
      field.setText(comment.getComment());
    layoutLine(new MessageLabel("Enter the comment", false), field);
  }

  /** The not-name of the assessment. */
  public CommentDialog2(int kind, GameState ruleset, ItemTree tree, RuleEditMenu menu,
                        AssessmentItem assessment)
  {
    super("Change the not name of " + assessment.getName(), menu.editor, null, null, menu.editor, menu);
    this.kind = kind;
    this.menu = menu;
    this.owner = assessment;
    field.setText(assessment.notName);
    layoutLine(new MessageLabel("Enter the name the assessment has when it is false (empty for the default)", false), field);
  }

  @Override
  public void commit(boolean confirm)
  {
    String text = field.getText().trim();
    if (!confirm || kind == 3 && text.length() == 0)
      return;
    if (kind == 6)
    {
      AssessmentItem assessment = (AssessmentItem) owner;
      assessment.notNameUserSet = text.length() > 0;
      assessment.notName = text.length() > 0 ? text : "not " + assessment.getName();
      menu.editor.markChanged();
    }
    else if (comment != null)
    {
      comment.setComment(text);
      menu.editor.markChanged();
    }
    else
    {
      MergeRuleEdit.start(menu, owner, tree, "comment", new RuleReference(text), null);
      menu.editor.redisplay();
    }
    DialogManager.close(this);
  }
}
