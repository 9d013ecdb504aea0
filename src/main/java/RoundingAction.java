/**
 * A counter action that sets how the counter's later divisions round.
 */
public class RoundingAction extends RuleElement
{
  private RoundingExpression rounding;

  public RoundingAction(RoundingExpression rounding)
  {
    this.rounding = rounding;
  }

  public String toPlainText()
  {
    return "Round: " + rounding.getText();
  }

  public String toMarkup(String markup)
  {
    return markup + "<round>" + HtmlUtil.escapeMarkup(rounding.getText()) + "</round>";
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    renderState.auction.rounding = rounding;
  }
}
