/**
 * A part whose state can be written out as text.
 */
public interface Printable
{
}
