/**
 * Marks a part that writes the play of deals to output files.
 */
public interface PlayOutput
{
}
