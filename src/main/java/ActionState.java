/**
 * One step of an edit as the history of the editors records it.
 */
public class ActionState
{
  public int kind;
  public int phase;
  public int step;
  public int value;
  public EditorContext2 ruleEditor;
  public GameState mainGroup;
  public RuleOwner selection;
  public Object contextData;
  public Object selectionData;
  public Object positionData;
  public Object viewData;
  public Object editorState;
  public Object menuState;
  public Object lastAction;
  public Object extra;

  public ActionState(int kind, int step, int phase)
  {
    this.kind = kind;
    // value starts out equal to step; the two are separate public fields afterwards, so either can
    // be changed without the other.
    this.step = this.value = step;
    this.phase = phase;
  }

  public ActionState(int kind, int step, int phase, EditorContext2 ruleEditor, GameState mainGroup)
  {
    // Chains to the three-int constructor so kind, step, value and phase are set in one place; the
    // Object fields stay null until a caller assigns them.
    this(kind, step, phase);
    this.ruleEditor = ruleEditor;
    this.mainGroup = mainGroup;
  }

  /**
   * Takes selection before the editor and group, and chains through the five-argument form, which
   * sets those two.
   */
  public ActionState(int kind, int step, int phase, RuleOwner selection,
                     EditorContext2 ruleEditor, GameState mainGroup)
  {
    this(kind, step, phase, ruleEditor, mainGroup);
    this.selection = selection;
  }
}
