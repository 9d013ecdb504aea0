/**
 * A task that shows dialogs while it runs: its dialogs belong to it.
 */
public interface DialogOwner
{
}
