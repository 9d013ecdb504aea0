/**
 * Escapes text for the markup of ruleset files and for HTML pages.
 */
public class HtmlUtil
{
  /** Escapes the characters that markup gives a meaning. */
  public static String escapeMarkup(String text)
  {
    return text.replace("&", "&amp;").replace("<", "&lt;")
               .replace(">", "&gt;").replace("\"", "&quot;");
  }

  /** The text that escapeMarkup escaped. */
  public static String unescapeMarkup(String text)
  {
    return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
  }

  /** The text as HTML, with its line breaks kept. */
  public static String encodeHtml(String text)
  {
    return escapeMarkup(text).replace("\n", "<br>\n");
  }
}
