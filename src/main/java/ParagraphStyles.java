/**
 * The codes of paragraph markers: each starts paragraphs of its style.
 */
public interface ParagraphStyles
{
  public static final int PARAGRAPH_TEXT     = 20480;  // running text
  public static final int PARAGRAPH_INDENTED = 40960;  // hanging indent
  public static final int PARAGRAPH_MENU     = 81920;  // menu entries and headings
}
