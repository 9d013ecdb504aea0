import java.awt.Cursor;

/**
 * Opens a frame of the requested kind, or raises or refreshes it when it
 * is already open.
 * 
 * <pre>
 * 
 * Instance Variables:
 * 
 * 	frame			This is made public so it can be checked for null by
 * 					the caller. It will only be non-null when a new frame
 * 					has been opened as a result of a single opener.run().
 * 					A new opener must be allocated for every request.
 * 	action		Values are:
 * 
 * 					18 - Opens a frame for the suit variables.
 * 
 * 					20 - Opens a frame for the boolean variables.
 * 
 * 					19 - Opens a frame for the suit attributes.
 * 
 * 					23 - Opens a frame for the saved variable usage.
 * 
 * </pre>
 */
public class FrameOpener
	implements Runnable, Describable, Printable, Closeable
{
	// FrameOpener reference objects
	private EditorContext2 owner;
	private GameState ruleset;
	private boolean bringToFront;
	private int action;
	public EditorContext2 frame;

	
	/** Constructs a FrameOpener from several formal parameters. */
	public FrameOpener(
			EditorContext2 owner,
			int action,
			GameState ruleset,
			boolean bringToFront )
	{
		this.owner = owner;
		this.action = action;
		this.ruleset = ruleset;
		this.bringToFront = bringToFront;
		frame = null; // Default, once-only
	} // FrameOpener()

	
	/** Main execution - open a frame */
	@Override
	public void run()
	{
		// 18 - Open a frame for the suit variables
		if ( action == 18 )
		{
			// Only an action of 18, 20, 19 or 23 matches a branch; any other value does nothing
			// and leaves frame null. When a frame is already registered, frame also stays null, so
			// the caller can tell that no new frame was opened.
			if ( ruleset.suitVariablesFrame == null )
			{
				// Only the first of the three flags is true here; the other two branches each set
				// a different single flag.
				frame = new EditorContext2(
					owner,
					ruleset,
					true,
					false,
					false );
				// The frame is registered before it is initialised at the end of run(), so any
				// later opener for this ruleset reuses it instead of building a second one.
				ruleset.suitVariablesFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					ruleset.suitVariablesFrame.setExtendedState(
						ruleset.suitVariablesFrame.getExtendedState() & 0 );
					// Any extended state ANDed with 0 gives 0, which is Frame.NORMAL, so a
					// maximized frame is un-maximized as well as de-iconified.
					ruleset.suitVariablesFrame.toFront();
				}
				else
					ruleset.suitVariablesFrame.refresh();
		}

		else

		// 20 - Open a frame for the boolean variables
		if ( action == 20 )
		{
			if ( ruleset.booleanVariablesFrame == null )
			{
				frame = new EditorContext2(
					owner,
					ruleset,
					false,
					false,
					true );
				ruleset.booleanVariablesFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					ruleset.booleanVariablesFrame.setExtendedState(
						ruleset.booleanVariablesFrame.getExtendedState() & 0 );
					ruleset.booleanVariablesFrame.toFront();
				}
				else
					ruleset.booleanVariablesFrame.refresh();
		}

		else

		// 19 - Open a frame for the suit attributes
		if ( action == 19 )
		{
			if ( ruleset.suitAttributesFrame == null )
			{
				frame = new EditorContext2(
					owner,
					ruleset,
					false,
					true,
					false );
				ruleset.suitAttributesFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					ruleset.suitAttributesFrame.setExtendedState(
						ruleset.suitAttributesFrame.getExtendedState() & 0 );
					ruleset.suitAttributesFrame.toFront();
				}
				else
					ruleset.suitAttributesFrame.refresh();
		}

		else
		
		// 23 - variable usage frame
		if ( action == 23 )
		{
			// This kind alone uses the two-argument constructor and, below, the full init rather
			// than the reduced one.
			if ( ruleset.variableUsageFrame == null )
			{
				frame = new EditorContext2(
					owner,
					ruleset );
				ruleset.variableUsageFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					ruleset.variableUsageFrame.setExtendedState(
						ruleset.variableUsageFrame.getExtendedState() & 0 );
					ruleset.variableUsageFrame.toFront();
				}
				else
					ruleset.variableUsageFrame.refresh();
		}

		// Initialise a newly opened frame
		if ( frame != null )
			if ( action == 23 )
				frame.fullInit(); // full init
			else
				frame.reducedInit(); // reduced init
	} // run()

} // FrameOpener
