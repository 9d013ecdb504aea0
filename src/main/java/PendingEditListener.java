/**
 * A part that takes part in an edit of a ruleset that waits to be placed.
 */
public interface PendingEditListener
{
}
