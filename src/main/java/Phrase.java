/**
 * A piece of a message that the program shows in the main window's message
 * pane: text, text in a style, or a paragraph marker.
 */
public class Phrase extends TalkItem
{
  public Phrase(String text)
  {
    super(text);
  }

  public Phrase(String text, int style)
  {
    super(text, style);
  }

  public Phrase(int paragraph, int value)
  {
    super(paragraph, value);
  }
}
