/**
 * A rule that plays the card it names when its conditions hold and the card
 * may be played.
 */
public class PlayRule extends RuleElement
{
  private SequenceNode card;

  public PlayRule(SequenceNode card)
  {
    this.card = card;
  }

  public SequenceNode getCard() { return card; }

  public String toPlainText()
  {
    return conditionText() + "play " + card.getText();
  }

  public String toMarkup(String markup)
  {
    return element(markup, "play");
  }

  public void execute(EditorContext currentFrame, RenderState renderState)
  {
    int chosen = renderState.findCard(card);
    if (chosen >= 0)
      renderState.finish(this, Integer.toString(chosen));
  }
}
