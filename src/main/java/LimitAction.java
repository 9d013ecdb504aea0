/**
 * A counter action that keeps the counter at or below a limit.
 */
public class LimitAction extends RuleElement
{
  private LimitExpression limit;

  public LimitAction(LimitExpression limit)
  {
    this.limit = limit;
  }

  public String toPlainText()
  {
    return "Limit: " + limit.getText();
  }

  public String toMarkup(String markup)
  {
    return markup + "<limit>" + HtmlUtil.escapeMarkup(limit.getText()) + "</limit>";
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    renderState.auction.value = Math.min(renderState.auction.value, limit.limit(renderState.auction));
  }
}
