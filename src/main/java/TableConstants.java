/**
 * The constants of the table: its seats and suits, as GameConstants gives them.
 */
public interface TableConstants extends GameConstants
{
}
