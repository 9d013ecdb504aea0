/**
 * The name under which some parts reach the word tables of OperatorTable.
 */
public class Operators extends OperatorTable
{
}
