/**
 * Holds the picker that handles a click of a window's menu, while it runs.
 */
public class PickerHolder
{
  public PickerRunner pendingPicker;
}
