/**
 * A rule of an assessment: when its conditions hold, the assessment is
 * concluded true or false.
 */
public class ConclusionRule extends RuleElement
{
  private boolean conclusion;

  public ConclusionRule(boolean conclusion)
  {
    this.conclusion = conclusion;
  }

  public boolean getConclusion() { return conclusion; }

  public String toPlainText()
  {
    return conditionText() + "conclude " + conclusion;
  }

  public String toMarkup(String markup)
  {
    return element(markup, "conclusion");
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    renderState.finish(this, Boolean.toString(conclusion));
  }
}
