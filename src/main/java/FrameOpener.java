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
 * 					18 - Opens a frame for amending a system file.
 * 
 * 					20 - Opens a frame for checking free text.
 * 
 * 					19 - Opens a frame for path auditing.
 * 
 * 					23 - Opens a frame for a document file.
 * 
 * </pre>
 */
public class FrameOpener
	implements Runnable, Describable, Printable, Closeable
{
	// FrameOpener reference objects
	private EditorContext2 owner;
	private GameState windows;
	private boolean bringToFront;
	private int action;
	public EditorContext2 frame;

	
	/** Constructs a FrameOpener from several formal parameters. */
	public FrameOpener(
			EditorContext2 owner,
			int action,
			GameState windows,
			boolean bringToFront )
	{
		this.owner = owner;
		this.action = action;
		this.windows = windows;
		this.bringToFront = bringToFront;
		frame = null; // Default, once-only
	} // FrameOpener()

	
	/** Main execution - open a frame */
	@Override
	public void run()
	{
		// 18 - Open a frame for editing a system file
		if ( action == 18 )
		{
			if ( windows.systemFrame == null )
			{
				frame = new EditorContext2(
					owner,
					windows,
					true,
					false,
					false );
				windows.systemFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					windows.systemFrame.setExtendedState(
						windows.systemFrame.getExtendedState() & 0 );
					windows.systemFrame.toFront();
				}
				else
					windows.systemFrame.refresh();
		}

		else

		// 20 - Open a frame for free text
		if ( action == 20 )
		{
			if ( windows.freeTextFrame == null )
			{
				frame = new EditorContext2(
					owner,
					windows,
					false,
					false,
					true );
				windows.freeTextFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					windows.freeTextFrame.setExtendedState(
						windows.freeTextFrame.getExtendedState() & 0 );
					windows.freeTextFrame.toFront();
				}
				else
					windows.freeTextFrame.refresh();
		}

		else

		// 19 - Open a frame for auditing a path
		if ( action == 19 )
		{
			if ( windows.auditFrame == null )
			{
				frame = new EditorContext2(
					owner,
					windows,
					false,
					true,
					false );
				windows.auditFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					windows.auditFrame.setExtendedState(
						windows.auditFrame.getExtendedState() & 0 );
					windows.auditFrame.toFront();
				}
				else
					windows.auditFrame.refresh();
		}

		else
		
		// 23 - document frame
		if ( action == 23 )
		{
			if ( windows.documentFrame == null )
			{
				frame = new EditorContext2(
					owner,
					windows );
				windows.documentFrame = frame;
				frame.setCursor( Cursor.getPredefinedCursor(
					Cursor.WAIT_CURSOR ) );
			}
			else
				if ( bringToFront )
				{
					// Restore the frame's normal state and bring it to front
					windows.documentFrame.setExtendedState(
						windows.documentFrame.getExtendedState() & 0 );
					windows.documentFrame.toFront();
				}
				else
					windows.documentFrame.refresh();
		}

		// Initialise a newly opened frame
		if ( frame != null )
			if ( action == 23 )
				frame.fullInit(); // full init
			else
				frame.reducedInit(); // reduced init
	} // run()

} // FrameOpener
