/**
 * A menu of the ruleset editor that acts on the items and rules chosen in
 * the editor's tree.
 */
public interface ClickHandler
{
  /** An item of the tree was chosen while the menu asked for one. */
  public void onSelectionMade(RuleOwner item, boolean typeSelection);

  /** A rule of the tree was chosen to be edited. */
  public void handleMenuEntry(TalkItem item, boolean isComments);
}
