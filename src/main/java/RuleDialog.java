import java.util.Arrays;

import javax.swing.JTextField;

/**
 * The rule dialog of the rule menus: a rule, or a counter action's value,
 * written in the rule language. OK reads it: what cannot be read is told in
 * the dialog; a rule that can becomes the menu's rule to be placed, new or
 * in place of the rule edited.
 */
public class RuleDialog extends BaseDialog
{
  private GameState ruleset;
  private RuleOwner owner;
  private RuleTreeView tree;
  private RuleEditMenu menu;
  private RuleElement rule;   // the rule edited, or null for a new one
  private String tag;         // the element of the rule's markup: bid, play, conclusion, set, mul, ...
  private MessageLabel messageLabel;
  private JTextField field = new JTextField(60);

  public RuleDialog(String title, GameState ruleset, RuleOwner owner, ItemTree tree,
                    RuleEditMenu menu, RuleElement rule, String varName, String defaultValue)
  {
    super(title, menu.editor, null, null, menu.editor, menu);
    this.ruleset = ruleset;
    this.owner = owner;
    this.tree = (RuleTreeView) tree;
    this.menu = menu;
    this.rule = rule;
    if (rule != null)
    {
      String markup = rule.toMarkup("");
      tag = markup.substring(1, markup.indexOf('>'));
      field.setText(HtmlUtil.unescapeMarkup(markup.substring(markup.indexOf('>') + 1, markup.lastIndexOf('<'))));
    }
    else
    {
      tag = title.endsWith("bid") ? "bid" : title.endsWith("play") ? "play"
        : title.endsWith("conclusion") ? "conclusion" : "set";
      field.setText(tag.equals("set") ? "set " + varName + " to " + (defaultValue == null ? "" : defaultValue)
        : tag.equals("conclusion") ? "conclude true" : tag + " ");
    }
    boolean isRule = Arrays.asList("bid", "play", "conclusion", "set", "use").contains(tag);
    messageLabel = new MessageLabel((isRule ? "Write the rule: \"if\", conditions joined by \"and\", \"then\""
      + " and what it does, as in \"" : "Write it as in \"") + ExpressionFactory.example(tag) + "\"", false);
    layoutLine(messageLabel, field);
  }

  @Override
  public void commit(boolean confirm)
  {
    if (!confirm)
      return;
    Object read = ExpressionFactory.parseRule(tag, field.getText(), ruleset);
    if (read instanceof ParseError)
    {
      messageLabel.label.setForeground(TextStyles.redColor);
      messageLabel.label.setText(((ParseError) read).describe());
      return;
    }
    if (menu.pendingEdit != null && menu.pendingEdit.rule == rule)
      menu.pendingEdit.setRule((RuleElement) read);
    else
      MergeRuleEdit.start(menu, owner, tree, tag, (RuleElement) read, rule);
    DialogManager.close(this);
    parentFrame.redisplay();
  }
}
