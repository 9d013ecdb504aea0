/**
 * A command of the program that has a name.
 */
public interface NamedCommand
{
  public String getCommandName();
}
