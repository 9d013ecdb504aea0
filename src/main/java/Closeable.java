/**
 * Marks a part of the program that is closed with the program or its window.
 */
public interface Closeable
{
}
