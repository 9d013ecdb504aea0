/**
 * A suit named by a player and a suit attribute.
 */
public class TargetSpec extends Expression
{
  private String suitWord;
  private String player;
  private String qualifier;
  private Annotated attribute;

  /**
   * The strings are stored as given, without the interning that TargetSelector applies to its
   * target, so compare them with equals rather than ==.
   */
  public TargetSpec(String text, String suitWord, String player, String qualifier,
                    Annotated attribute)
  {
    super(text);
    this.suitWord = suitWord;
    this.player = player;
    this.qualifier = qualifier;
    this.attribute = attribute;
  }

  public String getSuitWord()     { return suitWord; }
  public String getPlayer()       { return player; }
  public String getQualifier()    { return qualifier; }
  public Annotated getAttribute() { return attribute; }

  /**
   * Reads the text through the attribute on each call, so an attribute given as null makes this
   * throw while the other getters still work.
   */
  public String getAttributeText() { return attribute.getText(); }
}
