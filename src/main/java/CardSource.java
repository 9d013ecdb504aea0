/**
 * The card that a play rule names.
 */
public interface CardSource extends Annotated
{
}
