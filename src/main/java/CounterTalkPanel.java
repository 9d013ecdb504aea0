/*
 * Builds and handles the menu for editing one counter's rules. rebuildMenu fills the inherited
 * items vector with either the counter's own choices or, while a rule change is pending, the
 * choices for placing it, then hands the list to MenuPanel. handleMouseSelection finds the clicked
 * item and switches on its numeric type. Most creation choices parse a default expression and
 * store a RuleChange through setRule, and that switches later rebuilds to placement choices until
 * the change is committed or cancelled. Greyed items carry the 7000x codes, so clicking one opens
 * an explanation instead of making an edit. When history is on, each click on a found item also
 * appends a history entry under the sharedState lock.
 */
import java.awt.Point;
import java.util.Vector;

import javax.swing.SwingUtilities;

class CounterTalkPanel extends RuleEditMenu implements ClickHandler
 {
  /**
   * Item types for greyed entries. They sit well above the action types this menu uses (48 to 84),
   * and handleMouseSelection answers each of them with an error dialog.
   */
  public static final int ERROR_SET_FROM_BIDDING = 70001;
  public static final int ERROR_CANNOT_SET_FROM_ASSESSMENT = 70002;
  public static final int ERROR_CANNOT_SET_FROM_BIDDING = 70003;

  public CounterTalkPanel(EditorContext2 ctx, GameState state, RuleOwner owner,
    boolean canEdit)
   {
    // Delegates with a null EditorContext, for callers that have none.
    this(ctx, state, owner, null, canEdit);
   }

  public CounterTalkPanel(EditorContext2 ctx, GameState state, RuleOwner owner,
    EditorContext rctx, boolean canEdit)
   {
    super(ctx, state, owner, rctx, canEdit);
   }

  @Override
  public void setView(SpinnerSource source)
   {
    spinnerSource = source;
    // Every view passed in is switched to edit mode "r", whatever mode it had before.
    spinnerSource.editMode = "r";
   }

 // not used on rule edit menus
  @Override
  public void handleMenuEntry(TalkItem item, boolean isComments)
   {
   }

  @Override
  public boolean hasPendingEdit()
   {
    // A pending edit is any rule stored through setRule that has not yet been committed, cancelled
    // or cleared.
    if (pendingEdit != null)
      return true;
    else
      return false;
   }
    
  @Override
  public void clearPendingEdit()
   {
    // Calls cancel on the pending rule before dropping the reference. With nothing pending, this
    // does nothing.
    if (pendingEdit != null) pendingEdit.cancel();
    pendingEdit = null;
   }

  public void setRule(CounterRule edit)
   {
    // Stores the edit with no call on any earlier pending rule. Because pendingEdit is now
    // non-null, the next rebuildMenu shows placement choices, provided there is a rule owner.
    pendingEdit = edit;
   }

  @Override
  public void refreshView(String msg)
   {
    // Only redraws the current items, so after any state change rebuildMenu must run first for new
    // labels to appear.
    ruleEditor.showItems(items, spinnerSource);
   }

  @Override
  public void rebuildMenu(String msg)
   {
    // Clearing first keeps items from building up across repeated rebuilds.
    items.clear();

    // Placement choices are shown only when an edit is pending and a rule owner exists; every
    // other case gets the counter menu.
    if (pendingEdit == null || ruleOwner == null)
      addCounterItems();
    else
      addPendingEditOptions();

    // If a builder added nothing, the menu still shows an error notice and a Quit item (type 50),
    // so the user has a way out.
    if (items.size() == 0)
     {
      items.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
      items.addElement(new TalkItem("The editor encountered an internal error."));
      items.addElement(new TalkItem("\n\n"));
      items.addElement(new TalkItem(PARAGRAPH_MENU, 0));
      items.addElement(new TalkItem(" "));
      items.addElement(
        new TalkItem(50, "Quit the editor", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));
     }

    // handleMouseSelection later hit-tests clicks against this same items vector.
    MenuPanel.setItems(items);
   }

  private void addCounterItems()
   {
    // When the counter has rules, exactly one of these three flags becomes true; when it has none,
    // all stay false. Together they decide which items below are live and which are greyed.
    boolean SETBIDDING = false;  // set from bidding counter
    boolean SETASSESS = false;  // set from assessment
    boolean notEmpty = false;

    // The bidding source is checked only in playing rules. In other rule sets, any rules that are
    // not set from assessment count as notEmpty.
    if (mainGroup.isPlayingRules())
     {
      if (ruleOwner.size() > 0)
       {
        if (ruleOwner.isSetFromBidding())
          SETBIDDING = true; // set from bidding counter
        else if (ruleOwner.isSetFromAssessment())
          SETASSESS = true; // set from assessment
        else
          notEmpty = true;
       }
     }
    else
     {
      if (ruleOwner.size() > 0)
       {
        if (ruleOwner.isSetFromAssessment())
          SETASSESS = true;
        else
          notEmpty = true;
       }
     }

    // Each selectable item is wrapped in single-space items, and newline items separate the
    // groups. The comment choice (48) is live in every state.
    items.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    items.addElement(new TalkItem("\n"));
    
    items.addElement(new TalkItem(" "));
    items.addElement(
      new TalkItem(48, "Add a comment to the counter",
      UNDERSCORE_GREEN));
    items.addElement(new TalkItem(" "));

    items.addElement(new TalkItem("\n\n"));

    // The arithmetic choices 74 to 80 stay live for an empty counter and for one with its own
    // rules (notEmpty). A bidding or assessment source greys them all.
    if (!SETBIDDING && !SETASSESS)
     {
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(74,
        "Count a suit's holding or length", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(75,
        "Add some value", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(76,
        "Subtract some value", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(77,
        "Multiply by some value", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));
      
      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(78,
        "Divide by some value", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));
      
      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(79,
        "Set how to round results of division", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n\n"));

      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(80,
        "Limit counter's value", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));
    }
    else
     {
      // Every greyed item here carries ERROR_SET_FROM_BIDDING, whose handler explains both the
      // bidding source and the assessment source.
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(ERROR_SET_FROM_BIDDING,
        "Count a suit's holding or length", STYLE_GREYED));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(ERROR_SET_FROM_BIDDING,
        "Add some value", STYLE_GREYED));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(ERROR_SET_FROM_BIDDING,
        "Subtract some value", STYLE_GREYED));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(ERROR_SET_FROM_BIDDING,
        "Multiply by some value", STYLE_GREYED));
      items.addElement(new TalkItem(" "));
      
      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(ERROR_SET_FROM_BIDDING,
        "Divide by some value", STYLE_GREYED));
      items.addElement(new TalkItem(" "));
      
      items.addElement(new TalkItem("\n"));
  
      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(ERROR_SET_FROM_BIDDING,
        "Set how to round results of division", STYLE_GREYED));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n\n"));

      items.addElement(new TalkItem(" "));
      items.addElement(new TalkItem(ERROR_SET_FROM_BIDDING,
        "Limit counter's value", STYLE_GREYED));
      items.addElement(new TalkItem(" "));
     }
     
    items.addElement(new TalkItem("\n\n"));

    items.addElement(new TalkItem(" "));
    // The assessment choice is live as 83 for an empty counter and live as 84 when the counter is
    // already set from assessment; otherwise it is greyed. Example: a counter with one ordinary
    // rule has notEmpty true, so it gets the greyed ERROR_CANNOT_SET_FROM_ASSESSMENT item.
    if (!notEmpty)
     {
      if (!SETBIDDING)
       {
        if (!SETASSESS)
          items.addElement(
            new TalkItem(83, "Set from assessment",
            UNDERSCORE_GREEN));
        else
          items.addElement(
            new TalkItem(84, "Do not set from assessment",
            UNDERSCORE_GREEN));
       }
      else
        items.addElement(
          new TalkItem(ERROR_CANNOT_SET_FROM_ASSESSMENT,
          "Set from assessment", STYLE_GREYED));
     }
    else
      items.addElement(
        new TalkItem(ERROR_CANNOT_SET_FROM_ASSESSMENT,
        "Set from assessment", STYLE_GREYED));
    items.addElement(new TalkItem(" "));

    items.addElement(new TalkItem("\n\n"));

    // The bidding-counter choice appears only in playing rules. Type 82 removes an existing
    // bidding link, type 81 offers the link for an empty counter, and any other state greys it
    // with ERROR_CANNOT_SET_FROM_BIDDING.
    if (mainGroup.isPlayingRules())
     {
      items.addElement(new TalkItem(" "));

      if (SETBIDDING)
        items.addElement(new TalkItem(82,
          "Do not set from bidding counter", UNDERSCORE_GREEN));
      else if (SETASSESS)
        items.addElement(new TalkItem(ERROR_CANNOT_SET_FROM_BIDDING,
          "Set from bidding counter", STYLE_GREYED));
      else if (notEmpty)
        items.addElement(new TalkItem(ERROR_CANNOT_SET_FROM_BIDDING,
          "Set from bidding counter", STYLE_GREYED));
      else
        items.addElement(new TalkItem(81,
          "Set from bidding counter", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n\n"));
     }

    items.addElement(new TalkItem(" "));
    // Only the label follows the current option, which is read when the menu is built; both labels
    // share type 65.
    if (AppContext.options.underlineSelectable)
      items.addElement(
        new TalkItem(65, "Do not underline selectable items",
        UNDERSCORE_GREEN));
    else
      items.addElement(
        new TalkItem(65, "Underline selectable items",
        UNDERSCORE_GREEN));
    items.addElement(new TalkItem(" "));

    items.addElement(new TalkItem("\n"));

    items.addElement(new TalkItem(" "));
    // The label adds "/set" only when the counter is set from assessment. All four variants use
    // type 69.
    if (AppContext.options.showWhereUsed)
      if (SETASSESS)
        items.addElement(new TalkItem(69,
          "Hide where counter is used/set", UNDERSCORE_GREEN));
      else
        items.addElement(new TalkItem(69,
          "Hide where counter is used", UNDERSCORE_GREEN));
    else
      if (SETASSESS)
        items.addElement(new TalkItem(69,
          "Show where counter is used/set", UNDERSCORE_GREEN));
      else
        items.addElement(new TalkItem(69,
          "Show where counter is used", UNDERSCORE_GREEN));
    items.addElement(new TalkItem(" "));

    items.addElement(new TalkItem("\n\n"));

    items.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    items.addElement(new TalkItem(" "));
    items.addElement(
        new TalkItem(50, "Quit", UNDERSCORE_GREEN));
    items.addElement(new TalkItem(" "));

    items.addElement(new TalkItem("\n"));
   }

  /**
   * Explains where the pending rule would go and offers ways to resolve it. Every action offered
   * here (52 to 57) works on pendingEdit.
   */
  private void addPendingEditOptions()
   {
    int nmatches = 0;
    int matchpos = 0;

    nmatches = pendingEdit.getLocationCount();
    matchpos = pendingEdit.getLocationIndex();

    items.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    items.addElement(new TalkItem("You are adding a new " +
      ruleEditor.getRuleTypeName() + ". "));

    // Example: with location count 3 and index 2 the text reads "number 2 of 3"; a count of 0 or 1
    // both produce the single-location sentence.
    if (nmatches <= 1)
      items.addElement(new TalkItem("There is only one suitable location."));
    else
      items.addElement(new TalkItem("It is currently in number " + matchpos +
        " of " + nmatches + " suitable locations."));

    items.addElement(new TalkItem("\n\n"));
    items.addElement(new TalkItem(PARAGRAPH_TEXT, 0));

    // If canAddAtTopLevel is false, only explanatory text is added. Otherwise exactly one of merge
    // (56) or add at top (57) is offered, chosen by canMerge.
    if (pendingEdit.canAddAtTopLevel() == false)
     {
      items.addElement(new TalkItem("This rule must be added at the top level."));
      if (pendingEdit.noOtherMatches() == true)
        items.addElement(new TalkItem(" There were no other rules that matched."));
     }
    else
     {
      if (pendingEdit.canMerge() == true)
        items.addElement(new TalkItem(56, "Merge this rule",
          UNDERSCORE_GREEN));
      else
        items.addElement(
          new TalkItem(57, "Add this rule at the top level",
          UNDERSCORE_GREEN));
     }

    items.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    // Up (52) and down (53) are offered only when there is more than one location to move between.
    if (nmatches > 1)
     {
      items.addElement(new TalkItem("\n\n"));
      items.addElement(new TalkItem(" "));
      items.addElement(
        new TalkItem(52, "move rule up", UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));

      items.addElement(new TalkItem("\n\n"));
      items.addElement(new TalkItem(" "));
      items.addElement(
        new TalkItem(53, "move rule down",
        UNDERSCORE_GREEN));
      items.addElement(new TalkItem(" "));
     }

    // Commit (54) and cancel (55) are added in every case, so a pending edit can always be
    // resolved from this menu.
    items.addElement(new TalkItem("\n\n"));
    items.addElement(new TalkItem(" "));
    items.addElement(
      new TalkItem(54, "add this rule where it is",
      UNDERSCORE_GREEN));
    items.addElement(new TalkItem(" "));

    items.addElement(new TalkItem("\n\n"));
    items.addElement(new TalkItem(" "));
    items.addElement(
      new TalkItem(55, "do not add this rule",
      UNDERSCORE_GREEN));
    items.addElement(new TalkItem(" "));
   }

  // Handle mouse-like selection on menu/display panel
  @Override
  public void handleMouseSelection(Point pt, boolean leftclick, boolean dblclick)
   {
    TalkItem sitem;
    String msg = null;
    int mheight, mwidth, mx, my;

    // Hit-tests the point against the items from the last rebuild. A null result returns at once,
    // so no action, help bookkeeping or history entry follows.
    sitem = MenuPanel.findItemAt(spinnerSource.component, pt, items);
    if (sitem == null)
      return;

    mwidth = spinnerSource.component.getWidth();
    mheight = spinnerSource.component.getHeight();
    mx = spinnerSource.component.getX();
    my = spinnerSource.component.getY();

    mheight /= 2;
    my -= mheight;

    switch (sitem.type)
     {
      // Type -1 does nothing itself, but the click still reaches the help and history steps below.
      case -1:
        break;

      case 48: // add a comment to the counter
       {
        // Opens a comment dialog for the whole counter. The dialog receives this panel and the
        // rule owner.
        CommentDialog2 cdlg = new CommentDialog2(3, mainGroup, panel, this,
          ruleOwner, null, false);

        ActionDispatcher.showDialog(ruleEditor, cdlg);
        break;
       }

      case 74: // count a suit's holding or length
       {
        Annotated atree = null;

        // The creation cases share one pattern: parse a default text, stop quietly on a
        // ParseError, wrap the tree in an action, set the editor's edit type, and store a
        // RuleChange with no predicates at the editor's selection and anchor.
        atree = ExpressionFactory.parseSuitExpression(
          "my suits of 0 to 13 cards as held", mainGroup);

        if (atree instanceof ParseError)
          break;

        Vector predicates = new Vector();
        Vector actions = new Vector();

        {
          // The "each case" command needs a CaseExpression, so this cast relies on
          // parseSuitExpression returning one for this suit text.
          actions.addElement(
            new Command("each case", (CaseExpression) atree));
          ruleEditor.setEditType("loop");
          setRule(new RuleChange(ruleOwner, ruleEditor.getSelection(), 
            ruleEditor.getAnchor(), predicates, actions));
        }
        break;
       }

      case 75: // add some value
       {
        Annotated atree = null;

        // The arithmetic cases 75 to 78 all start from the expression "0" and differ only in the
        // action class and edit type.
        atree = ExpressionFactory.parseExpression("0", mainGroup);

        if (atree instanceof ParseError)
          break;

        Vector predicates = new Vector();
        Vector actions = new Vector();

        {
          // Addition is stored as a BiddingContext action, the same class cases 81 and 83 add
          // directly.
          actions.addElement(new BiddingContext(
            (ParseContext)atree));
          ruleEditor.setEditType("add");
          setRule(
            new RuleChange(ruleOwner, ruleEditor.getSelection(), 
            ruleEditor.getAnchor(), predicates, actions));
        }
        break;
       }

      case 76: // subtract some value
       {
        Annotated atree = null;

        atree = ExpressionFactory.parseExpression("0", mainGroup);

        if (atree instanceof ParseError)
          break;

        Vector predicates = new Vector();
        Vector actions = new Vector();

        {
          actions.addElement(new SubtractAction(
            (ParseContext)atree));
          ruleEditor.setEditType("sub");
          setRule(
            new RuleChange(ruleOwner, ruleEditor.getSelection(), 
            ruleEditor.getAnchor(), predicates, actions));
        }
        break;
       }

      case 77: // multiply by some value
       {
        Annotated atree = null;

        atree = ExpressionFactory.parseExpression("0", mainGroup);

        if (atree instanceof ParseError)
          break;

        Vector predicates = new Vector();
        Vector actions = new Vector();

        {
          actions.addElement(new MulElement(
            (ParseContext)atree));
          ruleEditor.setEditType("mul");
          setRule(
            new RuleChange(ruleOwner, ruleEditor.getSelection(), 
            ruleEditor.getAnchor(), predicates, actions));
        }
        break;
       }

      case 78: // divide by some value
       {
        Annotated atree = null;

        atree = ExpressionFactory.parseExpression("0", mainGroup);

        if (atree instanceof ParseError)
          break;

        Vector predicates = new Vector();
        Vector actions = new Vector();

        {
          actions.addElement(new DivideAction(
            (ParseContext)atree));
          ruleEditor.setEditType("div");
          setRule(
            new RuleChange(ruleOwner, ruleEditor.getSelection(), 
            ruleEditor.getAnchor(), predicates, actions));
        }
        break;
       }

      case 79: // set rounding of division results
       {
        Annotated atree = null;

        // Rounding and limit use their own parsers, so their trees are cast to RoundingExpression
        // and LimitExpression instead of ParseContext.
        atree = ExpressionFactory.parseRounding(
          "round to nearest increment", mainGroup);

        if (atree instanceof ParseError)
          break;

        Vector predicates = new Vector();
        Vector actions = new Vector();

        {
          actions.addElement(new RoundingAction(
            (RoundingExpression)atree));
          ruleEditor.setEditType("rnd");
          setRule(
            new RuleChange(ruleOwner, ruleEditor.getSelection(), 
            ruleEditor.getAnchor(), predicates, actions));
        }
        break;
       }

      case 80: // limit the counter's value
       {
        Annotated atree = null;

        // The limit starts from the text "limit by my suits", which the user can edit after
        // placing the rule.
        atree = ExpressionFactory.parseLimit(
          "limit by my suits", mainGroup);

        if (atree instanceof ParseError)
          break;

        Vector predicates = new Vector();
        Vector actions = new Vector();

        {
          actions.addElement(new LimitAction(
            (LimitExpression)atree));
          ruleEditor.setEditType("lim");
          setRule(
            new RuleChange(ruleOwner, ruleEditor.getSelection(), 
            ruleEditor.getAnchor(), predicates, actions));
        }
        break;
       }

      case 81: // set from bidding counter
       {
        Annotated atree = null;

        atree = ExpressionFactory.parseExpression("set from bidding",
          mainGroup);

        if (atree instanceof ParseError)
          break;

        {
          // The bidding link is added to the counter at once, with no pending edit or placement
          // step, and the display is refreshed.
          ruleOwner.addRule(new BiddingContext(
            (ParseContext)atree));
          ruleEditor.updateDisplay();
        }

        break;
       }

      case 82: // do not set from bidding counter
        // Removes the first rule as the bidding link. The menu offers 82 only when
        // isSetFromBidding held at build time.
        ruleOwner.removeRule(ruleOwner.elementAt(0));
        ruleEditor.updateDisplay();
        break;

      case 83: // set from assessment
       {
        Annotated atree = null;

        atree = ExpressionFactory.parseExpression("set from assessment",
          mainGroup);

        if (atree instanceof ParseError)
          break;

        {
          // Added directly, like case 81, with no placement step.
          ruleOwner.addRule(new BiddingContext(
            (ParseContext)atree));
          ruleEditor.updateDisplay();
        }

        break;
       }

      case 84: // do not set from assessment
        // Removes the first rule as the assessment link. The menu offers 84 only when
        // isSetFromAssessment held at build time.
        ruleOwner.removeRule(ruleOwner.elementAt(0));
        ruleEditor.updateDisplay();
        break;

      case 65:
        // Toggles change only the global option; the new label appears the next time the menu is
        // rebuilt.
        AppContext.options.toggleUnderline();
        break;

      case 67:
        AppContext.options.toggleDisplayOption();
        break;

      case 69:
        AppContext.options.toggleWhereUsed();
        break;

      case 57: // add at the top level
        // Top-level add and merge act on the pending rule but leave pendingEdit set, so placement
        // choices remain until commit or cancel.
        pendingEdit.addAtTop();
        break;

      case 56: // merge
        pendingEdit.merge();
        break;

      case 54: // add where it is
        // After commit the display is updated, then pendingEdit is cleared so the next rebuild
        // returns to the counter menu. The view's selection and its owner are dropped as well.
        pendingEdit.commit();
        ruleEditor.updateDisplay();
        pendingEdit = null;
        spinnerSource.selection = null;
        spinnerSource.selectionOwner = null;
        break;

      case 55: // do not add
        // Cancel uses the same clearing steps as commit, minus the display update.
        pendingEdit.cancel();
        pendingEdit = null;
        spinnerSource.selection = null;
        spinnerSource.selectionOwner = null;
        break;

      case 53:
        pendingEdit.moveDown();
        break;

      case 52:
        pendingEdit.moveUp();
        break;

      case 62: // help window
        // The check and creation happen under AppContext.helpLock. An existing window is raised
        // instead of a second one being made.
        synchronized (AppContext.helpLock)
         {
          if (AppContext.helpWindow == null)
            AppContext.helpWindow = new HelpWindow(-1);
          else
            AppContext.helpWindow.toFront();
         }

        break;

      case 50: // quit
        try
         {
          // Closes the editor on the Swing event thread and waits for it to finish. Any exception
          // from invokeAndWait is ignored.
          SwingUtilities.invokeAndWait(new CloseEditorTask(ruleEditor, false));
         }
        catch (Exception e)
         {
         }

        break;

      case ERROR_CANNOT_SET_FROM_BIDDING:
       {
        // The message follows the same order as the menu checks: bidding rules first, then an
        // assessment source, then existing rules.
        if (mainGroup.isBiddingRules())
          msg = "You can only set a counter to the value of a counter of " +
            "the same name from the bidding rules in a set of playing " +
            "rules. You are editing a set of bidding rules.";
        else if (ruleOwner.isSetFromAssessment())
          msg = "You can not set this counter to the value of a counter of " +
            "the same name from the bidding rules because it is already being " +
            "set by rule in an assessment.";
        else if (ruleOwner.size() > 0)
          msg = "This counter can not be set to the value of a counter of " +
            "the same name from the bidding rules because it is already " +
            "being set by rules in the counter itself. To change this " +
            "counter you must first delete all of the existing rules.";
        else
          msg = "I don't know how we got here.";

        Dialogs.showMessage(ruleEditor, "Error", msg, false);
        break;
       }

      case ERROR_CANNOT_SET_FROM_ASSESSMENT:
       {
        // Checks the bidding source before existing rules, matching the order in which
        // addCounterItems sets its flags in playing rules.
        if (ruleOwner.isSetFromBidding())
          msg = "This counter can not be set by rule in an assessment because " +
            "it is already being set to the value of a counter of the same " +
            "name from the bidding rules.";
        else if (ruleOwner.size() > 0)
          msg = "This counter can not be set by rule in an assessment because " +
            "it is already being set by rules in the counter itself. To " +
            "change this counter you must first delete all of the existing rules.";
        else
          msg = "I don't know how we got here.";

        Dialogs.showMessage(ruleEditor, "Error", msg, false);
        break;
       }

      case ERROR_SET_FROM_BIDDING:
       {
        // This code is used by every greyed arithmetic item, so its message tells a bidding source
        // apart from an assessment source.
        if (ruleOwner.isSetFromBidding())
          msg = "This counter is set from the value of a counter of this " +
            "same name in the bidding rules.";
        else
          msg = "This counter is set by rule in an assessment.";

        Dialogs.showMessage(ruleEditor, "Error", msg, false);
        break;
       }

      default:
        // Unknown types are reported only when debugging is on.
        if (AppContext.debug)
          System.out.println("Unknown talkcntr action: " + sitem.type);
        break;
     }

    // Focus returns to the panel only after a pending edit is committed or cancelled.
    switch (sitem.type)
     {
      case 55:
      case 54:
        panel.requestFocus();
        break;
      default:
        break;
     }

    // While a help window exists, the shared state records it along with this panel and action 31.
    if (AppContext.helpWindow != null)
      synchronized (AppContext.sharedState)
        {
         AppContext.sharedState.helpWindow = AppContext.helpWindow;
         AppContext.sharedState.pendingPanel = this;
         AppContext.sharedState.pendingAction = 31;
        }

    if (AppContext.history != null)
     {
      ActionState newstate = null;
      ActionState oldAction = EditStateHolder.getState();

      // With no previous state, a fresh one is built with kind 14 for quit and kind 15 otherwise.
      // With a previous state, quit forces kind 14 while other actions keep the old kind, and the
      // remaining fields are copied across.
      if (oldAction == null)
       {
        if (sitem.type == 50)
          newstate = new ActionState(1500, 0, 14);
        else
          newstate = new ActionState(1500, 0, 15);
       }
      else
       {
        if (sitem.type == 50)
          newstate = new ActionState(1500,
            oldAction.value, 14, oldAction.ruleEditor,
            oldAction.mainGroup);
        else
          newstate = new ActionState(1500, 
             oldAction.value, oldAction.kind, 
             oldAction.ruleEditor, oldAction.mainGroup);

        newstate.mainGroup = oldAction.mainGroup;
        newstate.menuState = oldAction.menuState;
        newstate.selection = oldAction.selection;
        newstate.lastAction = oldAction.lastAction;
        newstate.extra = oldAction.extra;
       }

      // The entry is appended under the same sharedState lock that guards the help fields above.
      synchronized (AppContext.sharedState)
        {
         AppContext.sharedState.historyEntries.addElement(
           new HistoryEntry(newstate, true));
        }
     }
   }
 }
