/**
 * A node that picks a card from a hand.
 */
public interface CardSelector extends Annotated
{
}
