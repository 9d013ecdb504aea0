/**
 * Implements a Mul table element.
 */
public class MulElement extends BiddingContext
{
	/**
	 * Constructs a MulElement from the parse context.
	 */
	public MulElement( ParseContext parseContext )
	{
		super( parseContext );
	} // MulElement()

	
	/** The word in which the Mul element reads in plain text. */
	@Override
	protected String verb()
	{
		return "Mul";
	} // verb()
	
	
	/** A complete representation of the Mul element for debug. */
	@Override
	public String toString()
	{
		// Only the debug form carries the indent; the plain-text form omits it.
		return indent + "Mul: " + term.toText();
	} // toString()
	
	
	/** A complete representation of the Mul element, but plain text. */
	@Override
	public String toPlainText()
	{
		return "Mul: " + term.toText();
	} // toPlainText()
	
	
	/** Executes the action inherent in this table element. */
	@Override
	public void execute( EditorContext currentFrame, RenderState renderState )
	{
		// Apply the term with call type 3, then reset the call type to 1
		renderState.auction.callType = 3;
		// callType is 3 only while the term is applied, then set to 1 rather than back to its
		// earlier value. If applyTo throws, callType stays 3 and modified is not set.
		term.applyTo( renderState.auction );
		renderState.modified = true;
		renderState.auction.callType = 1;
	} // execute()
	
	
	/** An XML representation of the Mul element. */
	@Override
	public String toMarkup( String markup )
	{
		// Only the term text is escaped; the incoming markup is prepended unchanged.
		return (
			markup +
			"<mul>" +
			HtmlUtil.escapeMarkup( term.toText() ) +
			"</mul>"
		);
	} // toMarkup()
	
	
	/** Returns a copy of this element made by the superclass. */
	@Override
	protected Object duplicate()
	{
		// MulElement declares no fields, so the superclass copy holds all its state.
		return super.duplicate();
	} // duplicate()

	
	/** An HTML representation of the current element. */
	@Override
	public String toHtml()
	{
		return HtmlUtil.encodeHtml( "Mul: " + term.toText() );
	} // toHtml()
	
} // MulElement
