/**
 * The rule, condition or action that the words of a line belong to.
 */
public interface TextContext
{
}
