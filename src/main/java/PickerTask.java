/**
 * A task that hands a click of a menu to the menu, away from the Swing thread.
 */
public interface PickerTask extends Runnable
{
}
