/**
 * A counter action that counts case by case, as "each case" of my suits of
 * 0 to 13 cards as held: the counter then has a value for each suit.
 */
public class Command extends RuleElement
{
  private String commandName;
  private CaseExpression caseExpression;

  public Command(String commandName, CaseExpression caseExpression)
  {
    this.commandName = commandName;
    this.caseExpression = caseExpression;
  }

  public String getCommandName()            { return commandName; }
  public CaseExpression getCaseExpression() { return caseExpression; }

  public String toPlainText()
  {
    return "Apply " + commandName + ": " + caseExpression.getText();
  }

  public String toMarkup(String markup)
  {
    return markup + "<each>" + HtmlUtil.escapeMarkup(caseExpression.getText()) + "</each>";
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    renderState.auction.apply(caseExpression.count(renderState, renderState.auction.suit));
    renderState.modified = true;
  }
}
