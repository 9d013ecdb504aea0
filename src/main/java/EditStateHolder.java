/**
 * Holds the edit step that the history of the editors is at, if any.
 */
public class EditStateHolder
{
  private static ActionState current;

  public static ActionState getCurrentState()        { return current; }
  public static ActionState getState()               { return getCurrentState(); }
}
