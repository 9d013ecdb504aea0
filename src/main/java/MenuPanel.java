/*
 * Lays out talk items as one run of text and shows it in a styled text pane. layoutItems gives
 * each item its start and end offsets in that text. render lays the items out again, then rebuilds
 * the pane's document from them. itemAt later maps a point in the component to a document offset
 * and checks it against those stored offsets, so render or layoutItems must run before itemAt for
 * its answer to mean anything.
 */
import java.awt.Color;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.JTextComponent;

/**
 * Lays out talk items as one text, shows them in a text pane with their
 * styles, and finds the item under a point.
 */
public class MenuPanel implements TextStyles, UnderscoreColors, ParagraphStyles
{
  /** Gives each item its offsets in the text that the items make. */
  public static void layoutItems(Vector<? extends TalkItem> items)
  {
    // Offsets run on through every item in order, so each item ends where the next starts: texts
    // "ab" and "cde" get 0 to 2 and 2 to 5, with the end excluded.
    int offset = 0;
    for (TalkItem item : items)
    {
      item.start = offset;
      offset += item.text.length();
      item.end = offset;
    }
  }

  /**
   * Both setItems and showItems only lay the items out; neither touches a pane.
   */
  public static void setItems(Vector<? extends TalkItem> items)  { layoutItems(items); }
  public static void showItems(Vector<? extends TalkItem> items) { layoutItems(items); }

  /** The text that the items make. */
  public static String textOf(Vector<? extends TalkItem> items)
  {
    StringBuilder text = new StringBuilder();
    for (TalkItem item : items)
      text.append(item.text);
    return text.toString();
  }

  /**
   * Gives a colour only for the underscore codes; null tells render to test the plain styles
   * instead.
   */
  private static Color underscoreColor(int style)
  {
    switch (style)
    {
      case UNDERSCORE_BLACK:  return blackColor;
      case UNDERSCORE_RED:    return redColor;
      case UNDERSCORE_BLUE:   return blueColor;
      case UNDERSCORE_GREEN:  return greenColor;
      case UNDERSCORE_YELLOW: return yellowColor;
      default:                return null;
    }
  }

  /** Shows the items in the pane, with their styles and paragraphs. */
  public static void render(JTextPane pane, Vector<? extends TalkItem> items, boolean underline)
  {
    // Offsets are set first, so the items match this rendering when itemAt looks them up.
    layoutItems(items);
    StyledDocument doc = pane.getStyledDocument();
    try
    {
      // Clears the old text so that each render replaces the pane's content instead of adding to
      // it.
      doc.remove(0, doc.getLength());
      SimpleAttributeSet paragraph = new SimpleAttributeSet();
      int paragraphStart = 0;
      for (TalkItem item : items)
      {
        // A paragraph marker closes the running paragraph: the attributes built so far go on the
        // text from paragraphStart to the end, and a fresh set starts; a leftIndent of 2 gives 16
        // points, and a firstIndent of 1 pulls the first line back 4 points.
        if (item.isParagraph())
        {
          doc.setParagraphAttributes(paragraphStart, doc.getLength() - paragraphStart, paragraph, false);
          paragraphStart = doc.getLength();
          paragraph = new SimpleAttributeSet();
          StyleConstants.setLeftIndent(paragraph, item.leftIndent * 8f);
          StyleConstants.setFirstLineIndent(paragraph, -item.firstIndent * 4f);
          StyleConstants.setSpaceBelow(paragraph, item.paragraph == PARAGRAPH_TEXT ? 4f : 0f);
          continue;
        }
        SimpleAttributeSet look = new SimpleAttributeSet();
        Color colour = underscoreColor(item.style);
        if (colour != null)
        {
          // A green underscore is underlined only when the caller asks for underlining; the other
          // underscore colours always are.
          StyleConstants.setUnderline(look, underline || item.style != UNDERSCORE_GREEN);
          StyleConstants.setForeground(look, item.style == UNDERSCORE_BLACK ? blackColor : colour);
        }
        else if (item.style == STYLE_GREYED)
          StyleConstants.setForeground(look, greyColor);
        else if (item.style == STYLE_RED)
          StyleConstants.setForeground(look, redColor);
        else if (item.style == STYLE_TITLE)
        {
          StyleConstants.setBold(look, true);
          // Titles are bold and four points larger than the pane's own font.
          StyleConstants.setFontSize(look, pane.getFont().getSize() + 4);
        }
        else if (item.style == STYLE_SUBTITLE)
          StyleConstants.setItalic(look, true);
        doc.insertString(doc.getLength(), item.text, look);
      }
      // The last paragraph has no marker after it, so its attributes are applied here.
      doc.setParagraphAttributes(paragraphStart, doc.getLength() - paragraphStart, paragraph, false);
    }
    catch (BadLocationException e)
    {
      // Offsets come from the document's own length, so a bad location is rethrown unchecked.
      throw new IllegalStateException(e);
    }
    pane.setCaretPosition(0);
  }

  /** The item whose text lies under the point of the component, or null. */
  public static TalkItem itemAt(JTextComponent component, Point point,
                                Vector<? extends TalkItem> items)
  {
    // A negative offset means no model position lies under the point.
    int offset = component.viewToModel2D(point);
    if (offset < 0)
      return null;
    for (TalkItem item : items)
      if (!item.isParagraph() && offset >= item.start && offset < item.end)
        return item;
    return null;
  }

  /**
   * findItemAt and findItem both just call itemAt.
   */
  public static TalkItem findItemAt(JTextComponent component, Point point,
                                    Vector<? extends TalkItem> items)
  {
    return itemAt(component, point, items);
  }

  public static TalkItem findItem(JTextComponent component, Point point,
                                  Vector<? extends TalkItem> items)
  {
    return itemAt(component, point, items);
  }
}
