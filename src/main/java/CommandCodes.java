/**
 * The codes of the commands that menus and launchers pass on.
 */
public interface CommandCodes
{
}
