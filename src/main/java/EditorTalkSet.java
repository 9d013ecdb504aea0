/*
 * Builds a clickable text menu of ruleset-editing commands and carries out the command behind each
 * click: editing the ruleset, opening dialogs or child windows, toggling options, saving or
 * quitting. refreshMenu rebuilds talkItems from scratch, choosing a builder by the state field.
 * onMouseClick finds the clicked TalkItem and acts on its action code. Codes 26–28, and startMove,
 * startRename and startDelete, set a mode flag so that the next tree selection, delivered to
 * onSelectionMade, moves, renames or deletes that item. Clicks and selections also write help and
 * task data into the shared AppContext.sharedState under its lock.
 */
import java.awt.Point;

import javax.swing.SwingUtilities;

class EditorTalkSet extends DialogOptions
  implements Describable, PendingEditListener, Printable, ClickHandler, Closeable
{
  // action codes of disabled menu items that show an explanation
  private static final int ERROR_RENUMBER_MAIN   = 1000001;
  /**
   * These explanation codes start at one million, far above the ordinary menu codes, which reach
   * 71. onMouseClick and actionName can therefore handle them as their own cases without clashing
   * with real actions.
   */
  private static final int ERROR_RENUMBER_ASSESSMENTS = 1000002;
  private static final int ERROR_COUNTER_VIEWS   = 1000003;
  private static final int ERROR_SHOW_VARIABLES  = 1000004;
  private static final int ERROR_BOOLEANS        = 1000005;
  private static final int ERROR_ATTRIBUTES      = 1000006;
  private static final int ERROR_CONVENTIONS     = 1000007;
  private static final int ERROR_RESERVED        = 1000008;

  // STATE VARIABLES
  private GameState         ruleset;
  /**
   * Null when the three-argument constructor is used, which is why notifyParentClosed checks for
   * null first.
   */
  private EditorContext     parent;    
      // for keeping track when called by an editor window
  private int               state;     
      // state in dialog 
  private boolean           renaming;  // whether renaming an item
  /**
   * onSelectionMade tests renaming first, then deleting, then moving. If more than one flag is
   * set, only the first one found is acted on.
   */
  private boolean           deleting;  // whether deleting an item
  private boolean           moving;    // whether moving an item
  /**
   * Set when the "Highlight by word" dialog is launched (code 32). While it is true the menu shows
   * that entry greyed with code -1, until resetHighlightByWord or resetState clears it.
   */
  private boolean           highlightByWord;
  /**
   * Set by a Refresh click before a TalkRefreshTask is queued. It keeps the Refresh entry greyed
   * until resetRefresh is called.
   */
  private boolean           refreshing;
  /**
   * Null while a move waits for the item to move. It is set by startMove or by the first selection
   * in move mode, and cleared by moveItemTo.
   */
  private RuleOwner         selected;  // item being moved
  private String            text;
  

  /**
  for editing a ruleset
  */
  public EditorTalkSet(EditorFrame           parent, 
                       GameState     ruleset,
                       boolean              isEditor)
  {
    // Passes a null parent window, so notifyParentClosed will do nothing for an instance built
    // this way.
    this(parent, ruleset, null, isEditor);
  }


  /**
  for editing a ruleset
  */
  public EditorTalkSet(EditorFrame           parent, 
                       GameState     ruleset,
                       EditorContext        parentWindow, 
                       boolean              isEditor)
  {
    // All flags start false and state starts at 1, so the first refreshMenu builds the full
    // ruleset menu.
    super(parent, isEditor);
    this.ruleset       = ruleset;
    this.parent        = parentWindow;
    this.renaming      = false;
    this.deleting      = false;
    this.moving        = false;
    this.highlightByWord = false;
    this.refreshing    = false;
    this.selected      = null;
    this.text          = "";
    this.state         = 1;  // ruleset menu
  }

  public GameState getRuleset()
  {
    return ruleset;
  }

  public RuleOwner getSelected()
  {
    return selected;
  }

  public EditorContext getParent()
  {
    return parent;
  }

  /**
   * Re-enables the "Highlight by word" entry, which stays greyed after code 32 launches its
   * dialog.
   */
  public void resetHighlightByWord()
  {
    this.highlightByWord = false;
  }

  /**
   * Re-enables the Refresh entry, which stays greyed after code 2 queues a refresh task.
   */
  public void resetRefresh()
  {    
    this.refreshing    = false;
  }

  /**
   * Puts the menu into rename mode (state 27) from outside a click. Unlike the code 27 click
   * handler, it does not call tree.enableSelection.
   */
  public void startRename()
  {
    state               = 27;
    renaming            = true;  
  }  

  /**
   * Delete-mode counterpart of startRename: sets state 28, and likewise does not enable tree
   * selection.
   */
  public void startDelete()
  {
    state               = 28;
    deleting            = true;  
  }

  public boolean isMoving()
  {
    return moving;
  }

  /**
   * Starts a move with the item already chosen, so onSelectionMade treats the next tree selection
   * as the destination, not as the item to move.
   */
  public void startMove(RuleOwner item)
  {
    this.state = 26;
    this.moving = true;
    this.selected = item;
    tree.enableSelection();
  }

  /**
   * The ruleset places selected beside destination, with afterDestination choosing the side. The
   * editor is then marked changed, the tree is redrawn, and move mode ends with state back at 1
   * and no item held.
   */
  public void moveItemTo(RuleOwner destination, boolean afterDestination)
  {
    ruleset.moveItem(selected, destination, afterDestination);
    editor.markChanged(); 
    tree.refresh();
    moving   = false;
    selected = null;
    state    = 1;
  }

  @Override
  public void onSelectionMade(RuleOwner item, boolean typeSelection)
  {
    // Each mode flag is cleared in its own branch after its action, so one selection performs at
    // most one rename or delete.
    if (renaming)
    {
      // launchRenameEditor already sets state to 1 before opening the dialog; setting it again
      // below keeps the menu on the ruleset view.
      launchRenameEditor(item); 
      tree.refresh();
      renaming = false;
      this.state = 1;
    }
    else if (deleting)
    {
      // The editor is marked changed only when deleteItem reports success. The tree refresh and
      // the exit from delete mode happen either way.
      if (ruleset.deleteItem(item))
        editor.markChanged(); 
      tree.refresh();
      deleting = false;
      this.state = 1;
    }
    else if (moving)
    {
      // In move mode the first pick becomes the item to move and the second is the destination.
      // moving stays true here; it is cleared by moveItemTo or resetState.
      if (selected == null)
        selected = item;
      else 
      {
        try
        {  
          // invokeAndWait runs the MoveTask on the Swing event thread and blocks this call until
          // it returns.
          SwingUtilities.invokeAndWait(new MoveTask(this, item, typeSelection));
        }
        catch (Exception e)
        {  
        }
      }
    } 
    // After every selection, the help fields are written together under the sharedState lock so
    // they change as one unit. This sets help topic 20; other callbacks set other topics.
    if (AppContext.helpWindow != null)
    {
      synchronized (AppContext.sharedState)
      {
        AppContext.sharedState.activeHelpWindow   = AppContext.helpWindow;
        AppContext.sharedState.helpSource    = this;
        AppContext.sharedState.helpTopic      = 20;
      }
    }
  }

  @Override
  public void onTextEntered(String text)
  {    
    // Redraws the talk panel from the current talkItems and talkSettings. The menu is not rebuilt
    // here.
    editor.showTalk(talkItems, talkSettings);
    if (AppContext.helpWindow != null)
    {
      // we notify any interested classes
      synchronized (AppContext.sharedState)
      {
        AppContext.sharedState.activeHelpWindow   = AppContext.helpWindow;
        AppContext.sharedState.helpSource    = this;
        AppContext.sharedState.helpTopic      = 21;
      }
    }
  }

  @Override
  public void refreshMenu(String text)
  {
    // Clearing first means each refresh starts from an empty list instead of adding to the
    // previous menu.
    talkItems.clear();
    switch (state)
    {
      case 1 :  // ruleset menu
        buildRulesetMenu();
        break;  
      case 26 :     // move menu
        buildMoveMenu();
        break;
      case 27 :   // renaming menu
        buildRenameMenu();
        break;
      case 28 :   // deleting menu
        buildDeleteMenu();
        break;
      default :
        break;
    } // end switch 
    // Any state without a builder leaves the list empty. For example, state 29, set by a "show
    // group" click, falls to the default case. Such states get an internal-error message whose
    // only selectable item is Quit (code 50).
    if (talkItems.size() == 0)
    {
      talkItems.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
      talkItems.addElement(new TalkItem("The editor encountered an internal error.", 0));
      talkItems.addElement(new TalkItem("\n\n"));
      talkItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));
      talkItems.addElement(new TalkItem(" ")); 
      talkItems.addElement(new TalkItem(50, "Quit", UNDERSCORE_GREEN));
      talkItems.addElement(new TalkItem(" ")); 
    } // end if
    MenuPanel.showItems(talkItems);
  }  
    
  /**
   * Lays the menu out as a flat sequence: plain strings for spacing and line breaks, plus action
   * items that pair an action code with a style. Which entries appear depends on the tree's group
   * type, ruleset flags and AppContext.options.
   */
  private void buildRulesetMenu()
  {
    talkItems.addElement(new TalkItem("\n"));
    talkItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    talkItems.addElement(new TalkItem(" ")); 
       // selectables 
    String groupType = tree.getGroupType();
    // The add entry depends on the group type: "MainGroups" gives code 4 and "Assessments" gives
    // code 30. Any other type gives the add-counter entry, code 31.
    if (groupType == "MainGroups")
    {
      talkItems.addElement(new TalkItem(4, "Add a new main group", UNDERSCORE_GREEN));  
    }
    else if (groupType == "Assessments")
    {
      talkItems.addElement(new TalkItem(30, "Add a new assessment", UNDERSCORE_GREEN)); 
    }
    else
      talkItems.addElement(new TalkItem(31, "Add a new counter", UNDERSCORE_GREEN)); 
    talkItems.addElement(new TalkItem(" ")); 
    talkItems.addElement(new TalkItem("\n"));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem(27, "Rename", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem("  "));
    talkItems.addElement(new TalkItem(26, "Move", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem("  "));
    talkItems.addElement(new TalkItem(28, "Delete", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
    
    talkItems.addElement(new TalkItem("\n"));
    talkItems.addElement(new TalkItem(" ")); 
       // selectables 
    if (groupType == "MainGroups")
    {
      // When there is nothing to renumber, the entry is still shown but greyed, with an error
      // code, so clicking it explains why instead of renumbering.
      if (ruleset.hasNumberedGroups())
        talkItems.addElement(new TalkItem(5, "Renumber main groups", UNDERSCORE_GREEN));
      else
        talkItems.addElement(new TalkItem(ERROR_RENUMBER_MAIN, "Renumber main groups", STYLE_GREYED));
    }  
    else if (groupType == "Assessments")
    {
      if (ruleset.hasNumberedAssessments())
        talkItems.addElement(new TalkItem(6, "Renumber assessments", UNDERSCORE_GREEN));
      else
        talkItems.addElement(new TalkItem(ERROR_RENUMBER_ASSESSMENTS, "Renumber assessments", STYLE_GREYED));
    } 
    else if (ruleset.hasCounters())
    {
      talkItems.addElement(new TalkItem(17, "Configure counter views", UNDERSCORE_GREEN)); 
    }
    else
    {
      talkItems.addElement(new TalkItem(ERROR_COUNTER_VIEWS, "Configure counter views", STYLE_GREYED)); 
    } 
    talkItems.addElement(new TalkItem(" "));
                     // selectables  
    talkItems.addElement(new TalkItem("\n\n"));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem(18, 
                                                   "Configure suit variables", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n"));
    // Rules type 1 offers the conventions editor (16). Any other type offers boolean variables
    // (20) and suit attributes (19) instead.
    if (ruleset.getRulesType() == 1)  // bidding rules
    {
      talkItems.addElement(new TalkItem("\n"));
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem(16, 
                                                   "Configure conventions/selections", UNDERSCORE_GREEN));
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem("\n\n"));
    }
    else  // playing rules
    {
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem(20, 
                                                "Configure boolean variables", UNDERSCORE_GREEN));
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem("\n"));
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem(19, 
                                                  "Configure suit attributes", UNDERSCORE_GREEN));
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem("\n\n"));
    }
    talkItems.addElement(new TalkItem(" "));
    // Both labels use code 22; clicking toggles saveVariableUsage, and the next rebuild shows the
    // opposite label.
    if (ruleset.saveVariableUsage)  // bid/play status re variables being saved
      talkItems.addElement(new TalkItem(22, 
                                               "Variable usage being saved", UNDERSCORE_GREEN));
    else  // not saving variable usage 
      talkItems.addElement(new TalkItem(22, 
                                           "Variable usage not being saved", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n"));
    talkItems.addElement(new TalkItem(" "));
    // With no recorded variable usage, the edit entry is greyed and its error code shows a message
    // that depends on whether saving is on.
    if (ruleset.variableUsage.size() == 0)
      talkItems.addElement(new TalkItem(ERROR_SHOW_VARIABLES, 
                                                  "Edit saved variable usage", STYLE_GREYED));
    else  // variable usage was saved
      talkItems.addElement(new TalkItem(23, 
                                                  "Edit saved variable usage", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n\n"));
      
    talkItems.addElement(new TalkItem(" "));
    // The label names what a click will do, so it is the opposite of the current underline
    // setting.
    if (AppContext.options.underlineSelectable)
    {
      talkItems.addElement(new TalkItem(65, "Do not underline selectable items", 
                                                                  UNDERSCORE_GREEN));
    }
    else
    {
      talkItems.addElement(new TalkItem(65, "Underline selectable items", 
                                                                  UNDERSCORE_GREEN));
    }
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n"));

    // Each of the three visibility toggles appears only for its own group type: 71 for main
    // groups, 66 for assessments and 68 for counters.
    if (groupType == "MainGroups")
    {
      talkItems.addElement(new TalkItem(" "));
      if (AppContext.options.showSelectorErrors)
      {
        talkItems.addElement(new TalkItem(71, "Hide selector errors", 
                                                                UNDERSCORE_GREEN));
      }
      else
      {
        talkItems.addElement(new TalkItem(71, "Show selector errors", 
                                                                UNDERSCORE_GREEN));
      }
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem("\n"));
    }
    if (groupType == "Assessments")
    {
      talkItems.addElement(new TalkItem(" "));
      if (AppContext.options.showWhereAssessmentsUsed)
      {
        talkItems.addElement(new TalkItem(66, "Hide where assessments are used", 
                                                                UNDERSCORE_GREEN));
      }
      else
      {
        talkItems.addElement(new TalkItem(66, "Show where assessments are used", 
                                                                UNDERSCORE_GREEN));
      }
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem("\n"));

    }
    if (groupType == "Counters")
    {
      talkItems.addElement(new TalkItem(" "));
      if (AppContext.options.showWhereCountersUsed)
      {
        talkItems.addElement(new TalkItem(68, "Hide where counters are used", 
                                                                UNDERSCORE_GREEN));
      }
      else
      {
        talkItems.addElement(new TalkItem(68, "Show where counters are used", 
                                                                UNDERSCORE_GREEN));
      }
      talkItems.addElement(new TalkItem(" "));
      talkItems.addElement(new TalkItem("\n"));
    }
    talkItems.addElement(new TalkItem(" "));
    if (highlightByWord)
    {
      // Action -1 marks a disabled item; onMouseClick returns at once for it.
      talkItems.addElement(new TalkItem(-1, "Highlight by word", STYLE_GREYED));
    }
    else
    {
      talkItems.addElement(new TalkItem(32, 
                                                "Highlight by word", UNDERSCORE_GREEN));
    }
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n"));
    talkItems.addElement(new TalkItem(" "));
    if (refreshing)
      talkItems.addElement(new TalkItem(-1, "Refresh", STYLE_GREYED));
    else
      talkItems.addElement(new TalkItem(2, 
                                                        "Refresh", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n\n"));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem(59, 
                                     "Save ruleset as a text file", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n"));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem(60, 
                                     "Save ruleset as an html file", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n\n"));
    talkItems.addElement(new TalkItem(" ")); 

    // selectables 
    if (ruleset.isModified())
    {
      // A red underline signals unsaved changes; green means the ruleset is unmodified.
      talkItems.addElement(new TalkItem(58, 
                                        "Save ruleset", UNDERSCORE_RED));
    }
    else
    {
      talkItems.addElement(new TalkItem(58, 
                                             "Save ruleset", UNDERSCORE_GREEN));
    }  
    talkItems.addElement(new TalkItem(" "));
    talkItems.addElement(new TalkItem("\n"));
    talkItems.addElement(new TalkItem(" ")); 
    talkItems.addElement(new TalkItem(61, 
                                        "Save ruleset and quit", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" ")); 
    talkItems.addElement(new TalkItem("\n\n"));
    talkItems.addElement(new TalkItem(" ")); 
    talkItems.addElement(new TalkItem(50, "Quit", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" ")); 
  }
        
  /**
   * The prompt depends on selected: null asks the user to pick the item to move. A GroupItem is
   * named by its title and an AssessmentItem by its name. Every variant offers only code 36 to
   * leave move mode.
   */
  private void buildMoveMenu()
  {
    talkItems.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
    if (selected == null)
      talkItems.addElement(new TalkItem("Select the group or assessment you wish to move.", 0));
    else  if (selected instanceof GroupItem)
      talkItems.addElement(new TalkItem("You are moving the group: " + 
                  selected.getTitle() + ". Select the group this group should follow.", 0));
    // This is a separate if, not part of the chain above. A selected item of any other type gets
    // no prompt line beyond the paragraph marker.
    if (selected instanceof AssessmentItem)
      talkItems.addElement(new TalkItem("You are moving the assessment: " + 
                  selected.getName() + ". Select the assessment this assessment should follow.", 0)); 
    talkItems.addElement(new TalkItem("\n\n", 0));
    talkItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    talkItems.addElement(new TalkItem(" ")); 
       // selectables 
    talkItems.addElement(new TalkItem(36, "Return to showing the ruleset", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
  }
       
  private void buildRenameMenu()
  {
    // Shown while state is 27. The next tree selection is passed to launchRenameEditor through
    // onSelectionMade.
    talkItems.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
    talkItems.addElement(new TalkItem("Select the group or assessment you wish to rename.", 0));
    talkItems.addElement(new TalkItem("\n\n", 0));
    talkItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    talkItems.addElement(new TalkItem(" ")); 
       // selectables 
    talkItems.addElement(new TalkItem(36, "Return to showing the ruleset", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
  }
       

  
  private void buildDeleteMenu()
  {
    // Shown while state is 28. The next tree selection is deleted through onSelectionMade.
    talkItems.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
    talkItems.addElement(new TalkItem("Select the group or assessment you wish to delete.", 0));
    talkItems.addElement(new TalkItem("\n\n", 0));
    talkItems.addElement(new TalkItem(PARAGRAPH_MENU, 0));
    talkItems.addElement(new TalkItem(" ")); 
       // selectables 
    talkItems.addElement(new TalkItem(36, "Return to showing the ruleset", UNDERSCORE_GREEN));
    talkItems.addElement(new TalkItem(" "));
  }
       


  // opens the edit dialog for an existing group, counter or assessment
  private void launchRenameEditor(RuleOwner item)
  {
    // The dialog kinds match the "new item" cases in onMouseClick: 4 for groups, 7 for counters
    // and 5 otherwise. Here the existing item is passed with a final true, whereas the new-item
    // dialogs pass null and false.
    state = 1;
    if (item instanceof GroupItem)
    {
      EditDialog dialog 
        = new EditDialog(4, ruleset, 
                                           tree, this, (GroupItem) item, true);
       ActionDispatcher.run(editor, dialog);
    }
    else if (item instanceof CounterItem)
    {
      // The CounterItem is passed through an AssessmentItem cast, so this branch depends on
      // CounterItem being an AssessmentItem subtype.
      EditDialog dialog 
        = new EditDialog(7, ruleset, 
                                    tree, this, (AssessmentItem) item, true);
      ActionDispatcher.run(editor, dialog);
    }
    else 
    {
      EditDialog dialog 
        = new EditDialog(5, ruleset, 
                                     tree, this, (AssessmentItem) item, true);
      ActionDispatcher.run(editor, dialog);
    } 
  }

  /**
  <p>The mouse event is the index of a <code>TalkItem</code>
  in the buffer of items; it is that item that we act upon,
  depending on the current state of the talk panel and the options
  given by the current settings.</p>
  */ 
  @Override
  public void onMouseClick(Point whereClicked, boolean bringToFront, boolean shiftPressed)
  {
    // we identify the TalkItem touched, 
    // if any, and let it guide our actions,
    // either by running a dialog, changing 
    // talk buffer contents, or calling ruleset
    // methods directly.
    TalkItem selection = MenuPanel.findItem(
        this.talkSettings.style, whereClicked, this.talkItems);

    // we first dispose of the special cases
    if (selection == null || selection.action == -1)  // null or disabled
    {
      // Returning here skips the talkUpdated flag, help update and history entry, so clicks on
      // empty space or greyed items leave no trace.
      return;  
    }

    // the action to be taken is in selection.action
    switch (selection.action)
    {
      case -1 : break;         // disabled item, or prompt portion 
      case 3 : break;
      case 2 : 
        // Set before queuing, so the next menu build greys Refresh until resetRefresh is called.
        refreshing = true;
        synchronized (AppContext.sharedState)
        {
          // The refresh is queued, not run here, and the queue is written under the same lock as
          // every other sharedState write in this class.
          AppContext.sharedState.taskQueue.addElement(new TalkRefreshTask(this));
        }
        break;
      case 4 :  // new group
        // Returning to state 1 first means the menu shows the ruleset view again once the dialog
        // has been launched.
        state = 1;
        EditDialog dialog1 = new EditDialog(4, ruleset, 
                         tree, this, (GroupItem) null, false);
        ActionDispatcher.run(editor, dialog1);
        break;      
      case 5 :    // renumber groups
        // Reachable only through codes 5 and 6, which the menu offers only when the ruleset
        // reports numbered groups or assessments.
        ruleset.renumberGroups();
        break;
      case 6 :    // renumber assessments
        ruleset.renumberAssessments();
        break;
      case 16 :  // add/modify conventions and selections
        // Whether an already-open editor is raised or closed depends on bringToFront; see
        // showConventionsEditor.
        showConventionsEditor(bringToFront);
        break;
      case 17 :    // edit counter views
        showViewsEditor(bringToFront);
        break;
      case 18 :  // edit group of suit variables
        runEditTask(18, bringToFront);
        break;
      case 19 :  // add/modify suit attributes
        runEditTask(19, bringToFront);
        break;
      case 20 :  // add/modify boolean variables
        runEditTask(20, bringToFront);
        break;
      case 22 :  // bid/play status re saving variable usage
        // Flips the flag; the menu label for code 22 follows it on the next rebuild.
        if (ruleset.saveVariableUsage)
          ruleset.saveVariableUsage = false;
        else
          ruleset.saveVariableUsage = true;
        break;                     
      case 23 :  // set of all variables set and tested
        runEditTask(23, bringToFront);
        break;
      case 26 :       // move
        // Unlike startMove, this clears selected, so the first tree selection becomes the item to
        // move and the second its destination.
        state  = 26;
        moving = true;
        selected = null;
        tree.enableSelection();
        break;
      case 27 :   // rename
        state  = 27;
        renaming = true;
        tree.enableSelection();
        break;
      case 28 :     // delete
        state  = 28;
        deleting = true;
        tree.enableSelection();
        break;
      case 29 :     // show group
        editor.redisplay();
        state = 29;
        break;
      case 30 :  // new assessment
        state = 1;
        EditDialog dialog2 = new EditDialog(5, ruleset, 
                         tree, this, (AssessmentItem) null, false);
        ActionDispatcher.run(editor, dialog2);
        break;
      case 31 :   // new counter
        state = 1;
        EditDialog dialog3 = new EditDialog(7, ruleset, 
                         tree, this, (AssessmentItem) null, false);
        ActionDispatcher.run(editor, dialog3);
        break;
      case 32 :
        state = 1;
        // Greys the "Highlight by word" entry while the word dialog is in use.
        highlightByWord = true;
        EditDialog wordDialog = new EditDialog(10, ruleset, tree, this);
        ActionDispatcher.run(editor, wordDialog);
        break;
      case 36 :    // redisplay ruleset
        // Leaves any pending mode: the tree view is reset, resetState clears the flags and
        // refreshes the tree, then the editor redisplays.
        tree.resetView();
        resetState();
        editor.redisplay();
        break;
      case 50 :  // quit now 
        try
        {  
          // Closes the editor on the Swing event thread, blocking until the close task has run.
          SwingUtilities.invokeAndWait(new CloseEditorTask(editor, true));
        }
        catch (Exception e)
        {  
        }
        break;
      case 58 :
        saveRuleset();
        break;
      case 59 : // so dialog sets default extension
        // Dialog kind 1 is given a format code and a default extension: 3 with ".txt" here and 5
        // with ".htm" for code 60.
        EditDialog txtDialog = new EditDialog(1, ruleset, 
                                   tree, this, 3, ".txt", null);
        ActionDispatcher.run(editor, txtDialog);
        break;
      case 60 : // so dialog sets default extension
        EditDialog htmDialog = new EditDialog(1, ruleset, 
                                   tree, this, 5, ".htm", null);
        ActionDispatcher.run(editor, htmDialog);
        break;
      case 61 :
        // The save runs before the close task, so the ruleset is written before the editor goes
        // away.
        saveRuleset();
        try
        {  
          SwingUtilities.invokeAndWait(new CloseEditorTask(editor, true));
        }
        catch (Exception e)
        {  
        }
        break;
      case 62 :  // help window
        // Under helpLock at most one help window is created here; later clicks only raise the
        // existing one.
        synchronized (AppContext.helpLock)
        {
          if (AppContext.helpWindow == null)
            AppContext.helpWindow = new HelpWindow(3);
          else
            AppContext.helpWindow.toFront();
        }
        break;              
      case 65 :
        // Each toggle changes a global option; the matching menu label flips on the next rebuild.
        AppContext.options.toggleUnderline();
        break;
      case 66 :
        AppContext.options.toggleWhereAssessments();
        break;
      case 68 :
        AppContext.options.toggleWhereCounters();
        break;
      case 71 :
        AppContext.options.toggleSelectorErrors();
        break;
      case ERROR_RENUMBER_MAIN :
        // Explanation for the greyed renumber entries, shown when the ruleset has no numbered
        // headers to renumber.
        MessageBox.showMessage(editor, "Info",
            "There are no numbered headers in the main groups of this ruleset to renumber.", false);
        break;
      case ERROR_RENUMBER_ASSESSMENTS :
        MessageBox.showMessage(editor, "Info",
            "There are no numbered headers in the assessments of this ruleset to renumber.", false);
        break;
      case ERROR_COUNTER_VIEWS :
        MessageBox.showMessage(editor, "Info", "This ruleset has no counters defined.", false);
        break;
      case ERROR_SHOW_VARIABLES :
      {
        String message;
        // The advice depends on two settings. For example, with saving on and rules type 1 it says
        // to make a bid and check again. With saving off it first explains how to switch saving
        // on.
        if (ruleset.saveVariableUsage)
        {
          String intro = "There are no variables that have been set or tested." + "\n\n";
          if (ruleset.getRulesType() == 1)
            message = intro + "Have the current player make their bid and check again.";
          else
            message = intro + "Have the current player play a card and check again.";
        }
        else
        {
          String intro = "Information about variables being set or tested is not being saved. Change:"
                         + "\n\n"
                         + "  Variable usage not being saved"
                         + "\n"
                         + "to:"
                         + "\n"
                         + "  Variable usage being saved"
                         + "\n\n";
          if (ruleset.getRulesType() == 1)
            message = intro + "and then have the current player make their bid.";
          else
            message = intro + "and then have the current player play a card.";
        }
        MessageBox.showMessage(editor, "Info", message, false);
        break;
      }
      case ERROR_BOOLEANS :
        MessageBox.showMessage(editor, "Info", "Boolean variables are only used in playing rules.", false);
        break;
      case ERROR_ATTRIBUTES :
        MessageBox.showMessage(editor, "Info", "Suit attributes are only used in playing rules.", false);
        break;
      case ERROR_CONVENTIONS :
        MessageBox.showMessage(editor, "Info", "Conventions and selections are only used in bidding rules.", false);
        break;
      default : 
        // Unhandled codes are silent unless debug output is on.
        if (AppContext.debug)
          System.out.println("Unknown talkset action: " + selection.action);
    } // end switch
    // A second pass after the main action: codes 54 and 55 hand keyboard focus back to the tree.
    // They have no case in the first switch, so they also reach its default branch.
    switch (selection.action)
    {
      case 54 : case 55 :
        tree.requestFocus();
        break;
      default :
    }
    synchronized (AppContext.sharedState)
    {
      // talkUpdated is raised after every click that got past the early return. The help topic is
      // set to 22 only when a help window is open.
      AppContext.sharedState.talkUpdated = true;
      if (AppContext.helpWindow != null)
      {
        AppContext.sharedState.activeHelpWindow   = AppContext.helpWindow;
        AppContext.sharedState.helpSource    = this;
        AppContext.sharedState.helpTopic      = 22;
      }
    }
    // record the action in the history dialog, if open
    if (AppContext.historyDialog != null)
    {
      ActionState tAction;
      // The history record's third argument is 14 for the quitting codes 50 and 61, 3 for the
      // underline toggle 65, and 0 for everything else. The record is queued, not written
      // directly.
      if (selection.action != 50 && selection.action != 61)
      {
        if (selection.action == 65)
          tAction = new ActionState(900, 0, 3, editor, ruleset);
        else
          tAction = new ActionState(900, 0, 0, editor, ruleset);
      }
      else
      {
        tAction = new ActionState(900, 0, 14, editor, ruleset);
      }
      synchronized (AppContext.sharedState)
      {
        AppContext.sharedState.taskQueue.addElement(new HistoryEntry(tAction, true));
      }
    }
  }

    
  /**
  Returns a name for an action code.
  */
  private String actionName(int code)
  {
    String name;
    // Maps every action code, including the explanation codes, to a short label. Any code not
    // listed yields "unknown".
    switch (code)
    {
      case -1 :       name = "notSet"; break;    
      case 2 : name = "refreshRuleset"; break;    
      case 3 :        name = "changeFont"; break;      
      case 4 :       name = "addNewGroup"; break;    
      case 5 :    name = "renumGroups"; break;    
      case 6 :    name = "renumAsmnts"; break;    
      case 16 :    name = "editConfigs"; break;      
      case 17 :       name = "editViews"; break;        
      case 18 :  name = "editSuitVars"; break;      
      case 19 : name = "editAttributes"; break;        
      case 20 :     name = "editBooleans"; break;     
      case 22 :  name = "saveVarUsage"; break;        
      case 23 : name = "editVarUsage"; break;        
      case 26 :      name = "moveGroup"; break;    
      case 27 :    name = "renameGroup"; break;    
      case 28 :    name = "deleteGroup"; break;    
      case 29 :      name = "showGroup"; break;      
      case 30 :       name = "addNewMacro"; break;       
      case 31 :        name = "addNewCounter"; break;        
      case 32 :    name = "setSearchWords"; break;    
      case 36 : name = "returnToNormal"; break;         
      case 50 :      name = "quitEditor"; break;        
      case 58 :        name = "saveFile"; break;    
      case 59 :        name = "saveFileTxt"; break;    
      case 60 :        name = "saveFileHtm"; break;    
      case 61 :        name = "saveFileQuit"; break;    
      case 62 :          name = "showHelp"; break;        
      case 65 :   name = "setOptUnderline"; break;    
      case 66 :    name = "setOptWhereAsmnts"; break;    
      case 67 :    name = "setOptWhereAsmnt"; break;    
      case 68 :    name = "setOptWhereCntrs"; break;    
      case 69 :    name = "setOptWhereCntr"; break;    
      case 71 :       name = "setOptShowSelErr"; break;        
                  
      case ERROR_RENUMBER_MAIN : name = "tsRenumErrMain"; break;         
      case ERROR_RENUMBER_ASSESSMENTS : name = "tsRenumErrAsmnt"; break;         
      case ERROR_COUNTER_VIEWS :  name = "tsCounterViewEr"; break;         
      case ERROR_SHOW_VARIABLES : name = "tsShowVarsErr"; break;         
      case ERROR_BOOLEANS :       name = "tsBooleansErr"; break;         
      case ERROR_ATTRIBUTES :     name = "tsAttributesErr"; break;         
      case ERROR_CONVENTIONS :    name = "tsConfigErr"; break;         

      default : name = "unknown";
    }
    return name;        
  }       

  private void showConventionsEditor(boolean bringToFront)
  {
    // Three cases: if no conventions editor exists, one is created and opened. If one exists and
    // bringToFront is true, it is restored and raised. Otherwise the existing one is closed, so
    // repeated clicks open and close it in turn.
    if (ruleset.conventionsEditor == null)
    {
      state = 1;
      ruleset.conventionsEditor = 
        new EditorFrame(editor, ruleset, 
                                ruleset.configs, 
                                ruleset.getConventions(),
                                ruleset.getSelections());
      WindowRegistry.open(ruleset.conventionsEditor);  
    }
    else if (bringToFront)
    {
      // ANDing with 0 clears every extended-state bit, leaving Frame.NORMAL (0). An iconified or
      // maximized window is therefore restored before toFront is called.
      ruleset.conventionsEditor.setExtendedState(ruleset.conventionsEditor.getExtendedState() & 0); 
      ruleset.conventionsEditor.toFront();
    }
    else // normal playback
    {
      ruleset.conventionsEditor.closeWindow();
    }    
  }

  private void showViewsEditor(boolean bringToFront)
  {
    // Same open, raise or close cycle as showConventionsEditor, applied to the counter views
    // editor.
    if (ruleset.viewsEditor == null)
    {
      state = 1;
      ruleset.viewsEditor = 
        new EditorFrame(editor, ruleset, null);
      WindowManager.open(ruleset.viewsEditor);  
    }
    else if (bringToFront)
    {
      ruleset.viewsEditor.setExtendedState(ruleset.viewsEditor.getExtendedState() & 0); 
      ruleset.viewsEditor.toFront();
    }
    else // normal playback
    {
      ruleset.viewsEditor.closeWindow();
    }
  }

  private void runEditTask(int action, boolean bringToFront)
  {
    // invokeAndWait runs the opener on the Swing event thread and returns only after it has
    // finished, so opener.frame is read after it has run. A null frame means no child frame is
    // registered.
    FrameOpener opener = new FrameOpener(editor, action, ruleset, bringToFront);
    try
    {  
      SwingUtilities.invokeAndWait(opener);
    }
    catch (Exception e)
    {  
    }
    if (opener.frame != null)
      editor.addChildFrame(opener.frame);
  }

  /**
  Returns the talkset to the ruleset menu and clears any pending
  rename, delete or move.
  */
  @Override
  public void resetState()
  {
    // Clears the three mode flags and the highlight flag, then redraws the tree. selected and
    // refreshing keep their current values.
    state           = 1;
    renaming        = false;   // flag indicating renaming an item
    deleting        = false;   // flag indicating deleting an item
    moving          = false;   // flag indicating moving an item
    highlightByWord = false;
    tree.refresh();
  }

  @Override
  public void notifyParentClosed()
  {
    // Does nothing when no parent window was given.
    if (parent != null)
      parent.setEditorClosed(true);
  }

  @Override
  public void saveRuleset()
  {
    // Saves to the ruleset's own file name and path, with the main window passed as the owner.
    RulesetSaver.save(AppContext.mainWindow, ruleset, ruleset.getFileName(), 
                ruleset.getFilePath(), null, false);   
  }

  public void loadRuleset(String filename)
  {
    // The old ruleset is detached from this editor before loading. If loading fails (null), the
    // editor window is closed. On success the new ruleset is registered with rulesetManager and
    // refreshed there, then bound to the tree and editor. Finally it is pointed back at this
    // editor and the title is updated.
    ruleset.editor = null;
    GameState candidate = RulesetLoader.load(filename, false, 
                                           null, null, true);
    if (candidate == null)
    {
      editor.closeWindow();
    }
    else
    {
      AppContext.rulesetManager.setRuleset(candidate); 
      AppContext.rulesetManager.refresh(); 
      ruleset = candidate;
      tree.showRuleset(ruleset);
      editor.setRuleset(ruleset);
      ruleset.editor = editor;
      editor.setTitle();
    }  
  }
}
