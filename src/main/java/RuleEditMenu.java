/*
 * Builds and handles the clickable text menu for editing the rules of one owner (a main group, an
 * assessment or a counter) inside a rule editor. rebuildMenu fills the inherited menuItems list
 * with TalkItem entries, each carrying an action code, and picks one of four normal layouts by
 * rule type and owner kind, or the placement layout while a new rule is waiting to be placed.
 * handleMouseSelection finds the clicked item and switches on its action code to open rule or
 * comment dialogs, create a pending rule, move or commit that pending rule, toggle display
 * options, or explain why a greyed entry is unavailable. The restriction flags are computed once
 * in the constructor and shape every later menu build. After each click the handler may mark a
 * step as done, register this menu with the help window, and append a history entry to the shared
 * controller.
 */
import java.awt.Point;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Fields and methods such as menuItems, tree, view, ruleEditor, stepCalculations and the
 * PARAGRAPH_ and STYLE_ constants are used here but declared in the superclass; tree is cast to
 * RuleTreeView in several places, so it must be one or those casts throw ClassCastException.
 */
class RuleEditMenu extends DialogOptions implements Describable, PendingEditListener, Printable, ClickHandler, Closeable {	
	// actions of the greyed-out menu entries; each explains why it is not available
	private static final int ERR_COUNTER_MAIN_GROUP			        = 900001;
	private static final int ERR_COUNTER_MAIN_GROUP_ALT			    = 900002;
	private static final int ERR_SUIT_LEVEL_SELECTOR			     	= 900003;
	private static final int ERR_STEP_BIDS_SELECTOR                 = 900004;
	private static final int ERR_SUIT_CARD_TRICK_SELECTOR           = 900005;
	private static final int ERR_COUNTER_SELECTOR			          = 900006;
	private static final int ERR_NO_COUNTERS			                = 900007;
	private static final int ERR_SUIT_ATTR_MAIN_GROUP		          = 900008;
	private static final int ERR_SUIT_ATTR_SELECTOR			       	= 900009;
	private static final int ERR_NO_SUIT_ATTRS		            		= 900010;
	private static final int ERR_BOOLEAN_MAIN_GROUP			        = 900011;
	private static final int ERR_BOOLEAN_SELECTOR			        	= 900012;
	private static final int ERR_NO_BOOLEANS		            	 	= 900013;
	private static final int ERR_NO_ASSESSMENTS                  	= 900014;
	
	/**
	 * Its getRuleType() picks the layout: type 1 gets the bid menus and the "not used in a set of
	 * bidding rules" messages, and any other type gets the play menus.
	 */
	protected GameState mainGroup;
	
	// group/assm/counter item this rule edit menu applies to
	protected RuleOwner ruleOwner;

	/**
	 * May be null when the four-argument constructor is used; it is only passed through unchanged
	 * to openRuleDialog.
	 */
	protected EditorContext editorContext;

	// rule waiting to be placed, or null
	protected CounterRule pendingEdit;

	/**
	 * Both flags are set once in the constructor from the owner's state at that moment, and
	 * rebuildMenu reads them without recomputing; isSelector true always comes with isRestricted
	 * true.
	 */
	public boolean isSelector;
	public boolean isRestricted;
	
	/**
	 * Delegates with a null editor context.
	 */
	public RuleEditMenu(EditorContext2 ruleEditor,
			GameState m, RuleOwner ruleOwner, boolean isComments){
		this(ruleEditor, m, ruleOwner, null, isComments);
	}

	public RuleEditMenu(EditorContext2 ruleEditor, GameState m,
			RuleOwner ruleOwner, EditorContext editorContext, boolean isComments) {
	
		// The superclass receives the editor and the comments flag before any field of this class
		// is set.
		super(ruleEditor, isComments);

		this.mainGroup = m;
		this.ruleOwner = ruleOwner;
		this.editorContext = editorContext;
		
		// Starts with no rule waiting to be placed, so the first rebuildMenu shows the normal
		// entries.
		pendingEdit = null;
	
		// a selector, or an assessment used in a selector, is restricted
		ruleOwner.refreshState();
		// Three outcomes: an owner that is a selector in m gets both flags true; an owner whose
		// name is used in a selector of m gets isRestricted only; any other owner gets both false.
		// For example, an assessment referenced by a selector can still take conclusions, but its
		// preference, counter and step entries are shown greyed.
		if (ruleOwner.isSelectorIn(m)) {
			isSelector = true;
			isRestricted = true;
		}else if (m.isUsedInSelector(ruleOwner.getName(), false)) {
			isSelector = false;
			isRestricted = true;
		}else{
			isSelector = false;
			isRestricted = false;
		}
	}

	@Override
	public String toString(){
		return this.getClass().getName();
	}

	@Override
	public void setView(SpinnerSource view){
		// The view is kept for later hit testing against view.panel and for clearing its selection
		// after a commit or cancel.
		this.view = view;
		// used to differentiate comment edit from rule edit
		view.editMode = "r";
	}
	
	public GameState getMainGroup() {
		return mainGroup;
	}
	
	public RuleOwner getRuleOwner() {
		return ruleOwner;
	}
	
	public EditorContext getEditorContext() {
		return editorContext;
	}
	
	/**
	 * Opens the matching rule editor dialog for the clicked rule.
	 */
	@Override
	public void handleMenuEntry(TalkItem mi, boolean isComments) {	
		// Both defaults stay null unless the clicked rule is a SettingRule, in which case its
		// variable and value prefill the dialog.
		String varName = null;
		String defltVal = null;
		// allow previous set var and previous set val to be used as defaults 
		if (mi.rule instanceof SettingRule) {
			varName = ((SettingRule) mi.rule).getVariableName();
			defltVal = ((SettingRule) mi.rule).getValue();
		}
		
		// A rule reference opens a CommentDialog2 through ActionDispatcher instead of a rule
		// dialog, with the same leading argument as the "Add a comment" entry, but passing the
		// existing reference rather than null.
		if (mi.rule instanceof RuleReference) {
			CommentDialog2 cd2 = new CommentDialog2(
				3,	
				mainGroup, tree, this, ruleOwner, 
			(RuleReference)mi.rule, false);
			ActionDispatcher.dispatch(ruleEditor, cd2);
		}else {
			// Each branch only changes the dialog title. The plain SettingRule test comes after
			// the three specific setting kinds, so if any of those extends SettingRule it still
			// gets its own title. Keep this order. Any other rule, including a null one (every
			// instanceof test is false), falls through to the suit, card or trick title.
			if (mi.rule instanceof BidRule) {
				ruleEditor.openRuleDialog("Write a new rule - bid",
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);
			}else if (mi.rule instanceof PlayRule) {
				ruleEditor.openRuleDialog("Write a new rule - play",
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);			
			}else if (mi.rule instanceof ConclusionRule) { 
				ruleEditor.openRuleDialog("Write a new rule - conclusion", 
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);		
			}else if (mi.rule instanceof CounterSettingRule) {
				ruleEditor.openRuleDialog("Write a new rule - counter value setting",
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);
			}else if (mi.rule instanceof SuitAttributeRule) { 
				ruleEditor.openRuleDialog("Write a new rule - suit attribute setting",
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);
			}else if (mi.rule instanceof BooleanSettingRule){
				ruleEditor.openRuleDialog("Write a new rule - boolean variable setting",
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);
			}else if (mi.rule instanceof SettingRule) {
				ruleEditor.openRuleDialog("Write a new rule - suit or level setting",
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);		
			}else {
				ruleEditor.openRuleDialog("Write a new rule - suit, card or trick setting",
					mainGroup, ruleOwner, tree, this, editorContext, mi.rule, varName, defltVal);
			}
		}	
	}

	@Override
	public boolean hasPendingEdit(){
		// True exactly while a rule is waiting to be placed, which is also what makes rebuildMenu
		// show the placement layout.
		return(pendingEdit != null);
	}
	
	@Override
	public void clearPendingEdit(){
		// The waiting rule is cancelled before the reference is dropped. With nothing pending the
		// call only leaves the field null.
		if (pendingEdit != null) pendingEdit.cancel();
		pendingEdit = null;
	}
	
	@Override
	public void setPendingEdit(CounterRule pe, boolean clearOld, boolean rebuildMenu){
		// The previous pending rule is not cancelled here, so callers in this class call
		// clearPendingEdit first. A false clearOld calls moveToTopLevel and a true rebuildMenu
		// calls moveUp, so pe must be non-null whenever either call is made; the calls in this
		// class pass true, false, so neither runs.
		pendingEdit = pe;
		if (!clearOld) pe.moveToTopLevel();
		if (rebuildMenu) pe.moveUp();
	}
	
	@Override
	public void refreshView(String lastUsed){
		// lastUsed is not consulted; the current menuItems are redisplayed into the view as they
		// stand, without being rebuilt.
		ruleEditor.redisplay(menuItems, view);
	}
	
	@Override
	public void rebuildMenu(String lastUsed){
		// The list is rebuilt from empty each time, so entries reflect the current option flags
		// and pending state.
		menuItems.clear();
		
		if (pendingEdit != null){
			addPendingEditEntries();
		}else{
			addMenuEntries();
		}
		// nothing was added: show an error with a way out
		if (menuItems.size() == 0) {
			// Reached when neither builder added anything. For example, a pending rule with a null
			// ruleOwner adds nothing in addPendingEditEntries. The fallback still ends with a Quit
			// entry (action 50), so the user can always close the editor.
			menuItems.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
			menuItems.addElement(new TalkItem("The editor encountered an internal error."));
			
			menuItems.addElement(new TalkItem("\n\n"));
	
			menuItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));	
			menuItems.addElement(new TalkItem(" "));
			menuItems.addElement(new TalkItem(50, "Quit", UNDERSCORE_GREEN));
			menuItems.addElement(new TalkItem(" "));
		}
		// Runs once the list is complete, on the same menuItems list that handleMouseSelection
		// later searches with MenuPanel.itemAt.
		MenuPanel.layoutItems(menuItems);
	}
		
	private void addMenuEntries() {
		// Group owners get the main-group menu for their rule type. Assessments and counters get
		// the conclusion menu of the same type, which differs only in which preference and
		// variable entries it offers.
		if (mainGroup.getRuleType() == 1){
			if (ruleOwner instanceof GroupItem) {
				addMainGroupBidMenu();
			}else {
				// assessment or counter conclusions
				addSelectorConclusionMenu();
			}
		}else{
			if (ruleOwner instanceof GroupItem) {
				addMainGroupPlayMenu();
			}else {
				// assessment or counter conclusions
				addAssessmentConclusionMenu();
			}
		}
		// show last selected rule line number
		if (((RuleTreeView)tree).lastSelectedRule
			!= null){
			// The line number is read from the tree's last selected rule, so this footer appears
			// only after a rule has been selected in the tree.
			menuItems.addElement(new TalkItem("\n\n"));
			menuItems.addElement(new TalkItem(
				"The last rule selected is on line "
				+ ((RuleTreeView)tree).lastSelectedRule.lineNumber));
		}
	}
	
	private void addMainGroupBidMenu() {
		// Each entry follows the same pattern: a " " spacer, a TalkItem with action code, label
		// and style, another spacer, then "\n" or "\n\n" to break the line. The action codes 37,
		// 39, 42, 48, 65, 34 and 50 here are the ones handled in handleMouseSelection.
		menuItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));	
		menuItems.addElement(new TalkItem("\n"));	
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(37, 
		"Add a new bid to the main group", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(39,
		"Set a suit or level preference", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		// write a "how do you want step bids calculated"
		menuItems.addElement(new TalkItem("\n"));
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(42,
		"Set how step bids are calculated", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		addRunAssessmentEntry();		
				
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(48,
		"Add a comment to the main group", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		// The label shows the opposite of the current setting, and both labels carry action 65,
		// which toggles the option; the next build flips the text.
		if (AppContext.options.underlineSelectable) {
			menuItems.addElement(new TalkItem(65, 
			"Do not underline selectable items", UNDERSCORE_GREEN));
		}else{
			menuItems.addElement(new TalkItem(65, 
			"Underline selectable items", UNDERSCORE_GREEN));
		}
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n"));	
		addDisplayEntries();

		// show a hierarchy of how actions/assessments/counters/etc work
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(34,
		"Show main group hierarchy", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));	
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(50, "Quit",
		UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));	
		addDebugEntry();
	}
	
	private void addMainGroupPlayMenu() {
		// Same layout as the bid menu, but with action 38 for a new play and 40 for the suit, card
		// or trick preference, and without the step-bid entry.
		menuItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));	
		menuItems.addElement(new TalkItem("\n"));	
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(38, 
		"Add a new play to the main group", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(40, 
		"Set a suit, card or trick preference", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n"));
		addRunAssessmentEntry();
		
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(48,
		"Add a comment to the main group", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		if (AppContext.options.underlineSelectable) {
			menuItems.addElement(new TalkItem(65, 
			"Do not underline selectable items", UNDERSCORE_GREEN));
		}else{
			menuItems.addElement(new TalkItem(65, 
			"Underline selectable items", UNDERSCORE_GREEN));
		}
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n"));	
		addDisplayEntries();

		// show a hierarchy of how actions/assessments/counters/etc work
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(34,
		"Show main group hierarchy", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(50, "Quit",
		UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));	
		addDebugEntry();
	}
	
	private void addSelectorConclusionMenu() {
		// The owner is called a selector or an assessment in every label below, depending on
		// whether it is a selector in the main group.
		String name;
		if (ruleOwner.isSelectorIn(mainGroup)) {
			name = "selector";
		}else{
			name = "assessment";
		}
		
		menuItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));	
		menuItems.addElement(new TalkItem("\n"));	
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(49,
			"Add a new conclusion to the " + name, 
			UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));

		// A selector gets none of the preference, counter, step or run entries. A restricted
		// assessment gets them greyed, with ERR_ codes as actions, so a click explains the
		// restriction instead of acting.
		if (!isSelector){			
			menuItems.addElement(new TalkItem(" "));
			if (isRestricted) { 
				menuItems.addElement(new TalkItem(ERR_SUIT_LEVEL_SELECTOR,
					"Set a suit or level preference", STYLE_GREYED));
			}else{ 
				menuItems.addElement(new TalkItem(39,
					"Set a suit or level preference", UNDERSCORE_GREEN));
			}
			menuItems.addElement(new TalkItem(" "));

			menuItems.addElement(new TalkItem("\n"));
			// Passing false skips the main-group branch, so the counter entry is greyed only for a
			// restricted owner or when no settable counters exist.
			addCounterEntry(false);
	
			// write a "how do you want step bids calculated"
			menuItems.addElement(new TalkItem("\n"));
			menuItems.addElement(new TalkItem(" "));
			if (isRestricted) {
				menuItems.addElement(new TalkItem(ERR_STEP_BIDS_SELECTOR,
					"Set how step bids are calculated", STYLE_GREYED));
			}else{
				menuItems.addElement(new TalkItem(42,
				"Set how step bids are calculated", UNDERSCORE_GREEN));
			}
			menuItems.addElement(new TalkItem(" "));

			menuItems.addElement(new TalkItem("\n\n"));
			addRunAssessmentEntry();
		}

		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(48,
		"Add a comment to the " + name, UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		if (AppContext.options.underlineSelectable) {
			menuItems.addElement(new TalkItem(65, 
			"Do not underline selectable items", UNDERSCORE_GREEN));
		}else{
			menuItems.addElement(new TalkItem(65, 
			"Underline selectable items", UNDERSCORE_GREEN));
		}
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n"));
		// The where-used toggle (action 67) is offered only when findSelector finds no selector
		// under the owner's name.
		if (mainGroup.findSelector(ruleOwner.getName()) ==
		 null){
			menuItems.addElement(new TalkItem(" "));
			if (AppContext.options.showWhereUsed) {
				menuItems.addElement(new TalkItem(67, 
				"Hide where " + name + " is used", UNDERSCORE_GREEN));
			}else{
				menuItems.addElement(new TalkItem(67, 
				"Show where " + name + " is used", UNDERSCORE_GREEN));
			}
			menuItems.addElement(new TalkItem(" "));
			
			menuItems.addElement(new TalkItem("\n"));
		}		
		addDisplayEntries();

		// show a hierarchy of how actions/assessments/counters/etc work
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(34,
		"Show " + name
		+ " hierarchy", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		// Only assessments have a not-name. It is shown as plain text, followed by the change
		// entry (action 35), whose label says whether the user has set it.
		if (ruleOwner instanceof AssessmentItem) {
			menuItems.addElement(new TalkItem(" "));
			menuItems.addElement(new TalkItem("Not name: " + ((AssessmentItem)ruleOwner).notName));
			menuItems.addElement(new TalkItem(" "));
			
			// change name 
			menuItems.addElement(new TalkItem("\n\n"));
			menuItems.addElement(new TalkItem(" "));
			if (((AssessmentItem)ruleOwner).notNameUserSet) {
				menuItems.addElement(new TalkItem(35,
				"Change not name (user set)", UNDERSCORE_GREEN));
			}else{
				menuItems.addElement(new TalkItem(35,
				"Change not name (default)", UNDERSCORE_GREEN));
			}
			menuItems.addElement(new TalkItem(" "));
			
			menuItems.addElement(new TalkItem("\n\n"));
		}
		
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(50, "Quit",
		UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));	
		addDebugEntry();
	}
	
	private void addAssessmentConclusionMenu() {
		// Used for assessments and counters when the rule type is not 1. Besides the counter entry
		// it offers boolean variables and suit attributes, which the bid-type conclusion menu does
		// not.
		String name;
		if (ruleOwner.isSelectorIn(mainGroup)) {
			name = "selector";
		}else{
			name = "assessment";
		}
	
		menuItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));	
		menuItems.addElement(new TalkItem("\n"));	
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(49,
			"Add a new conclusion to the " + name, 
			UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		
		// As in the bid-type menu, a selector skips this whole block and a restricted assessment
		// sees greyed entries.
		if (!isSelector){
			menuItems.addElement(new TalkItem(" "));
			if (isRestricted) { 
				menuItems.addElement(new TalkItem(ERR_SUIT_CARD_TRICK_SELECTOR,
					"Set a suit, card or trick preference", STYLE_GREYED));
			}else{ 
				menuItems.addElement(new TalkItem(40,
				"Set a suit, card or trick preference", UNDERSCORE_GREEN));
			}
			menuItems.addElement(new TalkItem(" "));

			menuItems.addElement(new TalkItem("\n"));
			addCounterEntry(false);

			addBooleanEntry();
			addSuitAttributeEntry();

			menuItems.addElement(new TalkItem("\n"));
			addRunAssessmentEntry();
		}
		
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(48,
		"Add a comment to the " + name, UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		if (AppContext.options.underlineSelectable) {
			menuItems.addElement(new TalkItem(65, 
			"Do not underline selectable items", UNDERSCORE_GREEN));
		}else{
			menuItems.addElement(new TalkItem(65, 
			"Underline selectable items", UNDERSCORE_GREEN));
		}
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n"));
		// name holds one of the two literals assigned above, and identical Java string literals
		// share one instance, so this reference comparison holds exactly when the owner is not a
		// selector.
		if (name == "assessment"){
			menuItems.addElement(new TalkItem(" "));
			if (AppContext.options.showWhereUsed) {
				menuItems.addElement(new TalkItem(67, 
				"Hide where " + name + " is used", UNDERSCORE_GREEN));
			}else{
				menuItems.addElement(new TalkItem(67, 
				"Show where " + name + " is used", UNDERSCORE_GREEN));
			}
			menuItems.addElement(new TalkItem(" "));
			
			menuItems.addElement(new TalkItem("\n"));
		}
		addDisplayEntries();

		// show a hierarchy of how actions/assessments/counters/etc work
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(34,
		"Show " + name + " hierarchy", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));
		if (ruleOwner instanceof AssessmentItem) {
			menuItems.addElement(new TalkItem(" "));
			menuItems.addElement(new TalkItem("Not name: " + ((AssessmentItem)ruleOwner).notName));
			menuItems.addElement(new TalkItem(" "));
			
			// change name 
			menuItems.addElement(new TalkItem("\n\n"));
			menuItems.addElement(new TalkItem(" "));
			if (((AssessmentItem)ruleOwner).notNameUserSet) {
				menuItems.addElement(new TalkItem(35,
				"Change not name (user set)", UNDERSCORE_GREEN));
			}else{
				menuItems.addElement(new TalkItem(35,
				"Change not name (default)", UNDERSCORE_GREEN));
			}
			menuItems.addElement(new TalkItem(" "));
			
			menuItems.addElement(new TalkItem("\n\n"));
		}
				
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(50, "Quit",
		UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));	
		addDebugEntry();
	}
	
	/**
	 * The checks run in order: restriction first, then the main-group flag, then whether any
	 * settable counters exist. For example, an unrestricted assessment with no settable counters
	 * gets a greyed entry with ERR_NO_COUNTERS, and clicking it reports that no settable counters
	 * are defined.
	 */
	private void addCounterEntry(boolean isMainGroup) {
		menuItems.addElement(new TalkItem(" "));
	
		if (isRestricted) {
			menuItems.addElement(new TalkItem(ERR_COUNTER_SELECTOR,
				"Set the value of a counter", STYLE_GREYED));
		}else if (isMainGroup) {
			menuItems.addElement(new TalkItem(ERR_COUNTER_MAIN_GROUP,
				"Set the value of a counter", STYLE_GREYED));
		}else if (mainGroup.getSettableCounters().size() > 0) {
			menuItems.addElement(new TalkItem(43,
			"Set the value of a counter", UNDERSCORE_GREEN));
		}else{
			menuItems.addElement(new TalkItem(ERR_NO_COUNTERS,
			"Set the value of a counter", STYLE_GREYED));
		}
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n"));
	}
	
	/**
	 * Same order as the counter entry, but checking rule type 1 first: bid rules grey it out, then
	 * a restricted owner, and otherwise it is enabled with action 45 only if the main group
	 * defines at least one boolean variable.
	 */
	private void addBooleanEntry() {
		menuItems.addElement(new TalkItem(" "));
		
		if (mainGroup.getRuleType() == 1){
			menuItems.addElement(new TalkItem(ERR_BOOLEAN_MAIN_GROUP,
				"Set a boolean variable", STYLE_GREYED));
			
		}else if (isRestricted) {
			menuItems.addElement(new TalkItem(ERR_BOOLEAN_SELECTOR,
				"Set a boolean variable", STYLE_GREYED));
				
		}else if (mainGroup.booleanVariables.size() > 0) {
			menuItems.addElement(new TalkItem(45,
				"Set a boolean variable", UNDERSCORE_GREEN));
				
		}else{
			menuItems.addElement(new TalkItem(ERR_NO_BOOLEANS,
			"Set a boolean variable", STYLE_GREYED));
		}
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n"));
	}



	/**
	 * The order of checks is rule type, then restriction, then whether any suit attribute exists;
	 * only the last case enables action 44.
	 */
	private void addSuitAttributeEntry() {
		menuItems.addElement(new TalkItem(" "));
		// suit attributes are not used in bidding rules
		if (mainGroup.getRuleType() == 1){
			menuItems.addElement(new TalkItem(ERR_SUIT_ATTR_MAIN_GROUP,
				"Set a suit's attribute", STYLE_GREYED));
		
		}else if (isRestricted) {
			menuItems.addElement(new TalkItem(ERR_SUIT_ATTR_SELECTOR,
				"Set a suit's attribute", STYLE_GREYED));
				
		}else if (mainGroup.suitAttributes.size() > 0) {		
			menuItems.addElement(new TalkItem(44,
			"Set a suit's attribute", UNDERSCORE_GREEN));
				
		}else{
			menuItems.addElement(new TalkItem(ERR_NO_SUIT_ATTRS,
			"Set a suit's attribute", STYLE_GREYED));
		}
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n"));
	}

	
	/**
	 * Enabled only when at least one assessment exists, because action 47 builds its condition
	 * from getFirstAssessmentName.
	 */
	private void addRunAssessmentEntry() {
		menuItems.addElement(new TalkItem(" "));
		if (mainGroup.getAssessmentCount() > 0) {
			menuItems.addElement(new TalkItem(47,
			"Run an assessment without checking", UNDERSCORE_GREEN));
		}else {
			menuItems.addElement(new TalkItem(ERR_NO_ASSESSMENTS,
			"Run an assessment without checking", STYLE_GREYED));
		}
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));
	}
	
	/**
	 * Two option toggles whose labels show the current setting: action 70 for how Ifs are
	 * displayed and action 72 for which mouse button edits assessments.
	 */
	private void addDisplayEntries() {
		menuItems.addElement(new TalkItem(" "));
		if (AppContext.options.compactIfs) {
			menuItems.addElement(new TalkItem(70,
			"Display Ifs compactly", UNDERSCORE_GREEN));
		}else {
			menuItems.addElement(new TalkItem(70,
			"Display Ifs one test per line", UNDERSCORE_GREEN));
		}
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n"));
		menuItems.addElement(new TalkItem(" "));
		if (AppContext.options.rightMouseEdits) {
			menuItems.addElement(new TalkItem(72, 
			"Right mouse edits assessments", UNDERSCORE_GREEN));
		}else {
			menuItems.addElement(new TalkItem(72, 
			"Left mouse edits assessments", UNDERSCORE_GREEN));
		}
		menuItems.addElement(new TalkItem(" "));

		menuItems.addElement(new TalkItem("\n"));
	}	

	private void addDebugEntry() {		
		// The debug entry (action 46, plain style) is added only while the application runs in
		// debug mode.
		if (AppContext.debug) {
			menuItems.addElement(new TalkItem(" "));
			menuItems.addElement(new TalkItem(46,
			"Set a debug variable", STYLE_PLAIN));
			menuItems.addElement(new TalkItem(" "));

			menuItems.addElement(new TalkItem("\n"));
		}
	}
	
	private void addPendingEditEntries() {
		// Every non-null owner leads to the same placement options. A null owner adds nothing,
		// which makes rebuildMenu fall back to its error entry.
		if (ruleOwner != null) {
			if (ruleOwner instanceof GroupItem) {
				if (mainGroup.getRuleType() == 1){
					addPendingEditOptions();
				}else{
					addPendingEditOptions();
				}
			}else {
				addPendingEditOptions();
			}
		}
	}
	
	private void addPendingEditOptions() {
		// For example, with count 3 and pos 2 the text reads "number 2 of 3 suitable locations"
		// and the move entries are shown. With a count of 1 or less, the single-location text is
		// shown and the move entries are left out.
		int count = pendingEdit.getLocationCount();		
		int pos = pendingEdit.getLocationIndex();

		menuItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));
		menuItems.addElement(new TalkItem("You are adding a new " +
		ruleEditor.getRuleKind() + ". "));
		if (count <= 1) {
			menuItems.addElement(new TalkItem("There is only one suitable location."));
		}else{
			menuItems.addElement(new TalkItem("It is currently in number " + pos +
			" of " + count + " suitable locations."));
		}
		
		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
		// With a merge option, the entry offered is the alternative to the current placement:
		// Merge (56) while at top level, otherwise Add at top level (57). Without one, only
		// explanatory text is added.
		if (pendingEdit.hasMergeOption()) {
			if (pendingEdit.isAtTopLevel()) {
				menuItems.addElement(new TalkItem(56, 
				"Merge this rule", UNDERSCORE_GREEN));
			}else{
				menuItems.addElement(new TalkItem(57,
				"Add this rule at the top level", UNDERSCORE_GREEN));
			}
		}else{
			menuItems.addElement(new TalkItem(
			"This rule must be added at the top level."));
			if (pendingEdit.hasNoMatches()) {
				menuItems.addElement(new TalkItem(" There were no other rules that matched."));
			}
		}
		// Switches back to menu paragraph style before the actionable placement entries.
		menuItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));

		if (count > 1) {
			menuItems.addElement(new TalkItem("\n\n"));
			menuItems.addElement(new TalkItem(" "));
			menuItems.addElement(new TalkItem(52,
			"move rule up", UNDERSCORE_GREEN));
			menuItems.addElement(new TalkItem(" "));
	
			menuItems.addElement(new TalkItem("\n\n"));
			menuItems.addElement(new TalkItem(" "));
			menuItems.addElement(new TalkItem(53,
			"move rule down", UNDERSCORE_GREEN));
			menuItems.addElement(new TalkItem(" "));
		}
	
		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		// Commit (54) and cancel (55) are always offered, so the user can always leave the
		// placement state.
		menuItems.addElement(new TalkItem(54,
		"add this rule where it is", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
		
		menuItems.addElement(new TalkItem("\n\n"));
		menuItems.addElement(new TalkItem(" "));
		menuItems.addElement(new TalkItem(55,
		"do not add this rule", UNDERSCORE_GREEN));
		menuItems.addElement(new TalkItem(" "));
	}
	
	/**
	 * Handles a click on the menu. The first switch performs the action of the clicked item, the
	 * second returns focus to the tree after a commit or cancel, and the tail updates the shared
	 * controller: step-done flag, help source and history.
	 */
	@Override
	public void handleMouseSelection(Point lastScreenPos, boolean isLeftClick, boolean isDoubleClick){
		TalkItem mi = MenuPanel.itemAt(view.panel, lastScreenPos, menuItems);
		// A click that hits no item does nothing, not even a history entry.
		if (mi == null) return;
		
		// Stays -1 for actions that do not count as a step: the hierarchy dialog, Quit, help and
		// every explanation message. Any other handled action sets a non-negative value.
		int stepCode = -1;
		
		int screenWidth = view.panel.getWidth();
		int halfHeight = view.panel.getHeight()/2;
		int screenX = view.panel.getX();
		int screenY = view.panel.getY() - halfHeight;
		
		switch (mi.action) {		
			// Items whose action is -1 are ignored explicitly, so they do not reach the verbose
			// "unknown action" report.
			case -1:
				break;
			case 37:
				ruleEditor.openRuleDialog("Write a new rule - bid",
				mainGroup, ruleOwner, tree, this, editorContext, null, null, null);
				stepCode = 1;
				break;
			case 38:
				ruleEditor.openRuleDialog("Write a new rule - play",
				mainGroup, ruleOwner, tree, this, editorContext, null, null, null);
				stepCode = 2;
				break;
			case 49:
				ruleEditor.openRuleDialog("Write a new rule - conclusion",
				mainGroup, ruleOwner, tree, this, editorContext, null, null, null);
				stepCode = 10;
				break;

			case 47 :
			{
				// Instead of opening a dialog, builds a "use" rule with no selectors and the
				// single condition "first assessment is true", and makes it the pending rule, so
				// the next menu build shows the placement options for it.
				Vector ruleSelectors = new Vector(); // select any assessment
				Vector ruleConditions = new Vector();
				Annotated assmVar = ExpressionFactory.createVariable(mainGroup.getFirstAssessmentName(), mainGroup);
				VariableTest vt = new VariableTest(assmVar, "is", "true", mainGroup);
				DisplayState cond = new DisplayState(vt);
				ruleConditions.addElement(cond);
				ruleEditor.setRuleKind("use");
				// Cleared first because setPendingEdit does not cancel a rule that is already
				// pending.
				clearPendingEdit();
				setPendingEdit(new UseRuleEdit(ruleOwner, 
				this, (RuleTreeView)tree, ruleSelectors, ruleConditions), true, false);
				stepCode = 8;
			}	
				break;
			case 43:
				// The dialog opens with the first counter name prefilled as the variable and no
				// value.
				ruleEditor.openRuleDialog("Write a new rule - counter value setting",
				mainGroup, ruleOwner, tree, this, editorContext, null, 
				mainGroup.getFirstCounterName(), null);
				stepCode = 4;
				break;
			case 44:
				// Prefills the variable as "best suit " followed by the first attribute name, with
				// value "true". For an attribute named "long" the variable would be "best suit
				// long".
				ruleEditor.openRuleDialog("Write a new rule - suit attribute setting",
				mainGroup, ruleOwner, tree, this, editorContext, null, 
				"best suit " + mainGroup.getFirstSuitAttributeName(), "true");
				stepCode = 5;
				break;
			case 45:
				ruleEditor.openRuleDialog("Write a new rule - boolean variable setting",
				mainGroup, ruleOwner, tree, this, editorContext, null, 
				mainGroup.getFirstBooleanName(), "true");
				stepCode = 6;
				break;
			case 39:
				ruleEditor.openRuleDialog("Write a new rule - suit or level setting",
				mainGroup, ruleOwner, tree, this, editorContext, null, 
				"best suit", null);
				stepCode = 11;
				break;
			case 42:
			{
				// go straight into a SettingRule without first opening a rule editor
				Vector ruleSelectors = new Vector();
				Vector ruleSettings = new Vector();
				// The step-calculation setting starts from the first entry of stepCalculations and
				// goes straight into placement through MergeRuleEdit, again after cancelling any
				// older pending rule.
				SettingRule sr = SettingRule.create("how to calculate steps", "",
				stepCalculations[0], mainGroup);
				ruleSettings.addElement(sr);
				ruleEditor.setRuleKind("set");
				clearPendingEdit();
				setPendingEdit(new MergeRuleEdit(ruleOwner, 
				this, (RuleTreeView)tree, ruleSelectors, ruleSettings), true, false);	
				stepCode = 3;
			}	
				break;
			case 40:
				ruleEditor.openRuleDialog("Write a new rule - suit, card or trick setting",
				mainGroup, ruleOwner, tree, this, editorContext, null, 
				"best suit", null);
				stepCode = 12;
				break;
			case 48:
				// A null reference here starts a new comment. handleMenuEntry passes the existing
				// reference when one is clicked.
				CommentDialog2 cd3 = new CommentDialog2(
					3,	
					mainGroup, tree, this, ruleOwner, null, false);
				ActionDispatcher.dispatch(ruleEditor, cd3);
				
				stepCode = 9;
				break;

			case 46:
			{
				// go straight into a SettingRule without first opening a rule editor
				Vector ruleSelectors = new Vector();
				Vector ruleSettings = new Vector();
				// The debug setting always starts as variable "x" with value "true", placed
				// through the same merge flow as the step setting.
				SettingRule sr = SettingRule.create("x", "",
				"true", mainGroup);
				ruleSettings.addElement(sr);
				ruleEditor.setRuleKind("set");
				clearPendingEdit();
				setPendingEdit(new MergeRuleEdit(ruleOwner, 
				this, (RuleTreeView)tree, ruleSelectors, ruleSettings), true, false);	
				stepCode = 7;
			}
				break;
				
			case 35:
			{
				// The cast holds because action 35 is only added to the menu when the owner is an
				// AssessmentItem.
				CommentDialog2 nameDialog = new CommentDialog2(6, mainGroup, tree, this,
					(AssessmentItem)ruleOwner);
				ActionDispatcher.dispatch(ruleEditor, nameDialog);
				stepCode = 13;
			}
				break;
			case 34:
				// The hierarchy dialog is created here, and the second argument tells it whether
				// the owner is an assessment.
				new HierarchyDialog(
					ruleOwner, mainGroup.getRuleSet(), ruleOwner instanceof AssessmentItem);
					
				break;
				
			case 56 :
				// Actions 52 to 57 appear only in the placement menu, so pendingEdit is non-null
				// whenever they are clicked.
				pendingEdit.merge();
				stepCode = 18;
				break;
			
			case 57 :
				pendingEdit.moveToTopLevel();
				stepCode = 19;
				break;
			case 52 :
				pendingEdit.moveUp();
				stepCode = 14;
				break;
			case 53 :
				pendingEdit.moveDown();
				stepCode = 15;
				break;
				
			case 54 :
				// After commit the editor is notified, the pending rule is dropped without
				// cancelling it, and the view selection is cleared. Focus goes back to the tree in
				// the second switch.
				pendingEdit.commit();
				ruleEditor.onRuleAdded();
				pendingEdit = null;
				view.selection = null;
				view.selectionOwner = null; 
				stepCode = 16;
				break;
			case 55 :
				// Cancel undoes the placement and clears the same view state as a commit.
				pendingEdit.cancel();
				pendingEdit = null;
				view.selection = null;
				view.selectionOwner = null; 
				stepCode = 17;
				break;
			case 50:
				try {
					// invokeAndWait runs the close task on the Swing event thread and blocks until
					// it finishes. It cannot be called from that thread (it throws an Error, which
					// this catch does not handle), so this handler must run off it. Any Exception
					// it throws is ignored.
					SwingUtilities.invokeAndWait (new CloseEditorTask(ruleEditor, false));
				}catch (Exception e) {};
				break;
	
			case 62:
				// The help lock makes creating the window and checking for an existing one one
				// step, so at most one help window is opened through this path; an existing one is
				// only brought to the front.
				synchronized (AppContext.helpLock) {
					if (AppContext.helpWindow == null) {
						AppContext.helpWindow = new HelpWindow(-1);
					}else {
						AppContext.helpWindow.toFront();
					}
				}
				break;
			case 65 :
				// Each toggle flips a global option. The labels in the menu read that option on
				// the next rebuild, so the entry text swaps.
				AppContext.options.toggleUnderline();
				stepCode = 20;
				break;
			case 67 :
				AppContext.options.toggleShowWhereUsed();
				stepCode = 22;
				break;
			case 66 :
				AppContext.options.toggleHighlightSelected();
				stepCode = 21;
				break;
			case 69 :
				AppContext.options.toggleCommentInGroupFirst();
				stepCode = 24;
				break;
			case 70 :
				AppContext.options.toggleCompactIfs();
				stepCode = 25;
				break;
			case 72:
				AppContext.options.toggleRightMouse();
				stepCode = 26;
				break;
			case 68 :
				AppContext.options.toggleDirectPlay();
				stepCode = 23;
				break;
				
			case ERR_STEP_BIDS_SELECTOR:        // step bids
				String errMessWhat;
				// The message depends on why the entry was greyed: the owner is itself a selector,
				// or it is an assessment used in a selector.
				if (isSelector) { 
					errMessWhat = "You can not set how step bids are calculated in a selector.";
				}else{
					errMessWhat = "You can not set how step bids are calculated"
						+ " in this assessment because it is used in a selector.";
				}
				Dialogs.showMessage(ruleEditor,
					"Info", errMessWhat, false);
				break;
			case ERR_SUIT_LEVEL_SELECTOR:        // suit/level
				String errMessWhat2;
				if (isSelector) { 
					errMessWhat2 = "You can not set the value of a suit or level preference in a selector.";
				}else{
					errMessWhat2 = "You can not set the value of a suit or level preference"
						+ " in this assessment because it is used in a selector.";
				}
				Dialogs.showMessage(ruleEditor,
					"Info", errMessWhat2, false);
				break;
			case ERR_SUIT_CARD_TRICK_SELECTOR:   // suit/card/trick
				// Uses the same wording as the suit or level case.
				String errMessWhat3;
				if (isSelector) { 
					errMessWhat3 = "You can not set the value of a suit or level preference in a selector.";
				}else{
					errMessWhat3 = "You can not set the value of a suit or level preference"
						+ " in this assessment because it is used in a selector.";
				}
				Dialogs.showMessage(ruleEditor,
					"Info", errMessWhat3, false);
				break;
			// Both main-group counter codes show the same message.
			case ERR_COUNTER_MAIN_GROUP_ALT:
			case ERR_COUNTER_MAIN_GROUP:        // counter
				Dialogs.showMessage(ruleEditor, "Info",
				"You can not set the value of a counter in a main group. You must set the value of a counter in an assessment.", false);
				break;
			case ERR_COUNTER_SELECTOR:        // counter
				String errMessWhat4;
				if (isSelector) { 
					errMessWhat4 = "You can not set the value of a counter in a selector.";
				}else{
					errMessWhat4 = "You can not set the value of a counter in this assessment because it is used in a selector.";
				}
				Dialogs.showMessage(ruleEditor,
					"Info", errMessWhat4, false);
				break;
			case ERR_NO_COUNTERS:        // no counters
				Dialogs.showMessage(ruleEditor, "Info",
				"You can not set the value of a counter because there are no settable counters defined.",
				false);
				break;
			case ERR_BOOLEAN_MAIN_GROUP:        // boolean in main group
				Dialogs.showMessage(ruleEditor, "Info",
				"Boolean variables are not used in a set of bidding rules.", false);
				break;
			case ERR_BOOLEAN_SELECTOR:        // boolean
				String errMessWhat7;
				if (isSelector) { 
					errMessWhat7 = "You can not set the value of a boolean variable in a selector.";
				}else{
					errMessWhat7 = "You can not set the value of a boolean variable in this assessment because it is used in a selector.";
				}
				Dialogs.showMessage(ruleEditor,
					"Info", errMessWhat7, false);
				break;
			case ERR_NO_BOOLEANS:        // no boolean
				Dialogs.showMessage(ruleEditor, "Info",
				"You can not set the value of a boolean variable because there are no boolean variables defined.",
				false);
				break;
			case ERR_SUIT_ATTR_MAIN_GROUP:        // suit attribute in main group
				Dialogs.showMessage(ruleEditor, "Info",
				"Suit attributes are not used in a set of bidding rules.", false);
				break;
			case ERR_SUIT_ATTR_SELECTOR:        // suit attribute
				String errMessWhat8;
				if (isSelector) { 
					errMessWhat8 = "You can not set the value of a suit attribute in a selector.";
				}else{
					errMessWhat8 = "You can not set the value of a suit attribute in this assessment because it is used in a selector.";
				}
				Dialogs.showMessage(ruleEditor,
					"Info", errMessWhat8, false);
				break;
			case ERR_NO_SUIT_ATTRS:        // no suit attributes
				Dialogs.showMessage(ruleEditor, "Info",
				"You can not set the value of a suit attribute because there are no suit attributes defined.",
				false);
				break;
			case ERR_NO_ASSESSMENTS:        // no assessments
				Dialogs.showMessage(ruleEditor, "Info",
				"There are no assessments defined for this ruleset.",
				false);
				break;
				
			default:
				// Actions with no case are reported only in verbose mode; otherwise they are
				// ignored.
				if (AppContext.verbose) {
					System.out.println("Unknown talkgroup action: " + mi.action);
				}
		}
	
		// Commit and cancel return keyboard focus to the rule tree.
		switch (mi.action) {
			case 54:
			case 55:
				tree.requestFocus();
				break;
			default:
		}
		
		if (stepCode > -1) {
			// The flag is written under the controller's lock, as every controller field in this
			// method is.
			synchronized(AppContext.controller) {
				AppContext.controller.stepDone = true;
			}
		}
		if (AppContext.helpWindow != null) {
			// Whenever a help window exists, this menu is recorded as the help source together
			// with the action code shown.
			synchronized(AppContext.controller) {
				AppContext.controller.helpWindow = AppContext.helpWindow;
				AppContext.controller.helpSource = this;
				AppContext.controller.helpAction = 26;
			}
		}
		if (AppContext.historyRecorder != null) {
			// Recording happens only while a history recorder exists. The next state is derived
			// from the current edit state, or built from scratch when there is none.
			ActionState st = EditStateHolder.getCurrentState();
			ActionState nextState;
			if (st == null) {
				int pendingPhase;
				// Without a current state the phase is 14 after Quit, 13 if the editor reports it
				// is finished, and 15 otherwise.
				if (mi.action == 50) {
					pendingPhase = 14;
				}else if (ruleEditor.isFinished()) {
					pendingPhase = 13;
				}else {	
					pendingPhase = 15;
				}
				// The ActionState overload is picked by the owner's runtime type. Any owner that
				// is neither a group nor an assessment is cast to CounterItem, and that cast fails
				// for any other type.
				if (ruleOwner instanceof GroupItem) {
					nextState = new ActionState(1100,
						0, pendingPhase, 
						(GroupItem)ruleOwner, ruleEditor, mainGroup);
				}else if (ruleOwner instanceof AssessmentItem) {
					nextState = new ActionState(1100,
						0, pendingPhase, 
						(AssessmentItem)ruleOwner, ruleEditor, mainGroup);
				}else {	
					nextState = new ActionState(1100,
						0, pendingPhase, 
						(CounterItem)ruleOwner, ruleEditor, mainGroup);
				}
			}else {
				// With a current state, step and editor are carried over. The phase becomes 14
				// after Quit, 13 when finished, and otherwise stays as it was unless it was 13.
				if (mi.action == 50) {
					nextState = new ActionState(1100,
						st.step, 
						14, st.ruleEditor, st.mainGroup);
				}else if (ruleEditor.isFinished()) {
					nextState = new ActionState(1100,
						st.step, 
						13, st.ruleEditor, st.mainGroup);
				}else if (st.phase
					== 13) {
					int pendingPhase;
					if (ruleOwner instanceof GroupItem) {
						pendingPhase = 7;
					}else if (ruleOwner instanceof AssessmentItem) {
						if (ruleOwner.isSelectorIn(mainGroup)) {
							pendingPhase = 8;
						}else{
							pendingPhase = 9;							
						}
					}else {
						pendingPhase = 10;
					}
					nextState = new ActionState(1100,
						st.step, 
						pendingPhase, st.ruleEditor, st.mainGroup);
				}else {
					nextState = new ActionState(1100,
						st.step, 
						st.phase, st.ruleEditor, st.mainGroup);
				}
				// The context, selection, position and view data are copied from the previous
				// state, while the editor state comes from the current rule editor.
				nextState.mainGroup = st.mainGroup;
				nextState.contextData = st.contextData;
				nextState.selectionData = st.selectionData;
				nextState.positionData = st.positionData;
				nextState.viewData = st.viewData;
				nextState.editorState = ruleEditor.editorState;
			}
			synchronized(AppContext.controller) {
				// Each click that reaches this point appends exactly one entry to the controller's
				// history, added under the controller lock.
				AppContext.controller.history.addElement(
					new HistoryEntry(nextState, true));
			}
		}
	}

}
