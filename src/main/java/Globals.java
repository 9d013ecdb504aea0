/**
 * The name under which some parts reach the shared state of AppContext.
 */
public class Globals extends AppContext
{
}
