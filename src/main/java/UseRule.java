/**
 * A rule that runs an assessment without checking what it concludes: the
 * settings of the assessment's rules take effect, and the rules after this
 * one are tried.
 */
public class UseRule extends RuleElement
{
  private String assessment;

  public UseRule(String assessment)
  {
    this.assessment = assessment;
  }

  public String getAssessment() { return assessment; }

  public String toPlainText()
  {
    return conditionText() + "use " + assessment;
  }

  public String toMarkup(String markup)
  {
    return element(markup, "use");
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    renderState.assessmentValue(assessment);
  }
}
