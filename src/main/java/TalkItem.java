/**
 * One item of the text that a menu, the help pages or a rule in words is
 * made of: plain or styled text, a selectable entry with its action code, a
 * paragraph marker, or a word of a rule bound to the node it tells of.
 */
public class TalkItem
{
  /** The action of a selectable entry, -1 for text that does nothing. */
  public int action = -1;
  /** The same code as action, under the name that some menus read. */
  public int type = -1;
  public String text = "";
  /** The text style or underscore colour code. */
  public int style;
  /** For a paragraph marker, its paragraph style; else 0. */
  public int paragraph;
  public int leftIndent;
  public int firstIndent;
  /** The kind of a word of a rule (91 is joining text). */
  public int kind;
  /** The rule, condition or action the item tells of. */
  public TextContext rule;
  /** The node the item tells of. */
  public Annotated node;
  public int anchorIndex = -1;
  public boolean pinned;
  /** The offsets of the item's text in the shown text, set by MenuPanel. */
  public int start;
  public int end;

  public TalkItem(String text)
  {
    this.text = text;
  }

  public TalkItem(String text, int style)
  {
    this.text = text;
    this.style = style;
  }

  /** A selectable entry. */
  public TalkItem(int action, String text, int style)
  {
    this.action = this.type = action;
    this.text = text;
    this.style = style;
  }

  /** A paragraph marker. */
  public TalkItem(int paragraph, int value)
  {
    this.paragraph = paragraph;
  }

  /** A paragraph marker with its indents. */
  public TalkItem(int paragraph, int leftIndent, int firstIndent)
  {
    this.paragraph = paragraph;
    this.leftIndent = leftIndent;
    this.firstIndent = firstIndent;
  }

  /** A word of a rule. */
  public TalkItem(TextContext rule, int kind, String text)
  {
    this.rule = rule;
    this.kind = kind;
    this.text = text;
  }

  /** A word of a rule with its style. */
  public TalkItem(TextContext rule, int kind, String text, int style)
  {
    this(rule, kind, text);
    this.style = style;
  }

  /** A word of a rule that tells of a node. */
  public TalkItem(TextContext rule, Annotated node, int kind, String text, int anchorIndex)
  {
    this(rule, kind, text);
    this.node = node;
    this.anchorIndex = anchorIndex;
  }

  /** Binds the item to the node that a group of words tells of. */
  public void bindTo(Annotated owner)
  {
    node = owner;
  }

  public boolean isParagraph()  { return paragraph != 0; }
  public boolean isSelectable() { return action != -1; }

  @Override
  public String toString()
  {
    return text;
  }
}
