/**
 * A part of a rule that can be shown in words: every node of the rule
 * language is one.
 */
public interface Annotated
{
  /** The text the node was read from, as the rule shows it. */
  public String getText();

  /** A word for the kind of the node. */
  public String getKind();

  /** A full description of the node, for messages. */
  public String describe();
}
