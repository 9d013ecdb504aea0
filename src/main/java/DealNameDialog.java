import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Dialog class for naming a new deal or renaming an existing one.
 */
public class DealNameDialog
 extends BaseDialog
 implements Describable, Printable, Titled, PendingEditListener, Closeable
{
	private JPanel panel;
	private MessageLabel messageLabel;
	private JTextField nameField;
	private NameKeyListener nameKeyListener;
	private DealList deals;
	private Deal deal; // null if new
	private int mode;
	private ActionButton confirmButton;
	private CancelButton cancelButton;
	
	// Serialization ID
	public static final long serialVersionUID = 43569875625L;
	
	
	/**
	 * Constructor.
	 *
	 * Constructs a DealNameDialog from an editor context, owner, options,
	 * deal list, deal and mode.
	 *
	 * @param editorContext	The frame that owns this dialog.
	 * @param owner			The owner passed to the base dialog.
	 * @param dialogOptions	The dialog options.
	 * @param deals			The list of deals of which this belongs.
	 * @param deal			The deal to rename, or null to add a new deal.
	 * @param mode			The mode of adding a new deal.
	 */
	public DealNameDialog(
				EditorContext2 editorContext,
				Owner owner,
				DialogOptions dialogOptions,
				DealList deals,
				Deal deal,
				int mode )
	{
		// Initialise the superclass
		super( "", editorContext, null, null, owner, dialogOptions );
		
		// Initialise the dialog title
		if ( deal == null )
		{
			if ( mode == 1 )
				setTitle( "Add a new deal (you dealt)" );
			else
			if ( mode == 2 )
				setTitle( "Add a new deal (randomly dealt)" );
			else
			if ( mode == 3 )
				setTitle( "Add a new deal (current deal)" );
			else
				setTitle( "Name of deal" );
		}
		else
			setTitle( "Rename this deal" );

		// Initialize
		this.deals = deals;
		this.deal = deal;
		this.mode = mode;
		
		// Build and show UI
		buildUi();
		showDialog( 0, 0 );
	} // DealNameDialog()
	
	
	/** Build the UI. */
	private void buildUi()
	{
		// Message panel
		panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets( 4, 4, 4, 4 );
		layout.addLayoutComponent( panel, constraints );
		contentPanel.add( panel );
		
		// Message label
		if ( deal == null )
			messageLabel =
				new MessageLabel( "Enter name of new deal", false );
		else
			messageLabel =
				new MessageLabel( "Enter new name for this deal", false );
		panel.add( messageLabel );
		
		// Name text field
		nameKeyListener = new NameKeyListener( this );
		nameField = new JTextField( 85 ); // cols
		nameField.setFont( AppContext.inputFont );
		nameField.setForeground( TextStyles.blackColor );
		nameField.setBackground( TextStyles.beigeColor );
		nameField.addKeyListener( nameKeyListener );
		if ( deal == null )
			nameField.setText( Integer.toString( deals.size() + 1 ) );
		else
			nameField.setText( deal.shortName );
		
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 10.0;
		constraints.anchor = GridBagConstraints.NORTH;
		constraints.fill = GridBagConstraints.BOTH;
		layout.addLayoutComponent( nameField, constraints );
		contentPanel.add( nameField );
		
		// Confirm button
		if ( deal == null )
			confirmButton = new ActionButton( this, " Add new deal " );
		else
			confirmButton = new ActionButton( this, " Rename deal " );
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = buttonInsets;
		layout.addLayoutComponent( confirmButton, constraints );
		contentPanel.add( confirmButton );
		
		// Cancel button
		cancelButton = new CancelButton( this );
		constraints.gridx = 1;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = buttonInsets;
		layout.addLayoutComponent( cancelButton, constraints );
		contentPanel.add( cancelButton );
	} // buildUi()

	
	/** Validate the name and, if confirmed, commit it. */
	@Override
	public void commit( boolean confirm )
	{
		// try the name
		String text = nameField.getText().trim();
		String message = null;
		if ( text.length() == 0 )
		{
			if ( deal == null )
				message = "Enter name of new deal";
			else
				message = "Enter new name for this deal";
		}
		if ( confirm && message == null )
		{
			if ( deal == null )
			{
				// Create the new deal
				deal = new Deal(
					deals,
					"Deal #" +
						Integer.toString( deals.items.size() + 1 ) +
						" from " +
						deals.title,
					"Deal " + text );
				deal.partnership = "North South";
				if ( mode == 1 )
					deal.dealManually();
				else
				if ( mode == 2 )
					deal.dealRandomly();
				else
				if ( mode == 3 )
					deal.copyCurrentDeal();
				deal.setEntryCount( deals.entries.size() );
				deals.items.addElement( deal );
			}
			else
			{
				deal.title = "Deal " + text;
				deal.shortName = text;
			}
			
			// Refresh the editor panel
			parentFrame.getEditorPanel().refresh();
			
			// Dispose this dialog
			DialogManager.close( this );
		}
		else
		{
			ScreenRefreshTask task;
			if ( message == null )
			{
				if ( deal == null )
					message = "Enter name of new deal";
				else
					message = "Enter new name for this deal";
				
				// On an empty name, disable the confirm button,
				// otherwise enable it.
				//
				if ( text.length() == 0 )
				{
					task = new ScreenRefreshTask(
						this,
						nameField,
						null,
						confirmButton );
				}
				else
				{
					task = new ScreenRefreshTask(
						this,
						nameField,
						confirmButton,
						null );
				}
			}
			else
				task = new ScreenRefreshTask(
					this,
					nameField,
					null,
					confirmButton );
				
			// Show the message
			messageLabel.label.setText( message );
			
			try
			{
				SwingUtilities.invokeAndWait( task );
			}
			catch( Exception e ){}
		}
		
	} // commit()

	
	/** Close this dialog. */
	@Override
	public void close()
	{
		nameField.removeKeyListener( nameKeyListener );
		super.close();
	} // close()

	
} // DealNameDialog
