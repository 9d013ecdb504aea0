/**
 * A task that copies the source's current value to the target.
 */
public class ValueSyncTask
 implements Runnable
{
	// ValueSyncTask reference objects
	private SpinnerTarget target;
	private SpinnerSource source;
	
	
	/**
	 * Constructor.
	 *
	 * Constructs a ValueSyncTask from a target and source.
	 *
	 * @param target			Target to sync.
	 * @param source			Source of sync.
	 */
	public ValueSyncTask( SpinnerTarget target, SpinnerSource source )
	{
		this.target = target;
		this.source = source;
	} // ValueSyncTask()

	
	/**
	 * Main execution - copies the value.
	 */
	@Override
	public void run()
	{
		target.value = source.spinner.getValue();
	} // run()
	
} // ValueSyncTask
