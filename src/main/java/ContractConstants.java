/**
 * Marks a part that sets the contracts that are played.
 */
public interface ContractConstants
{
}
