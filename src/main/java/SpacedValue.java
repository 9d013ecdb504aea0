/**
 * The word that joins a setting to its value, with the unit of the value.
 */
public class SpacedValue extends Expression
{
  private String suffix;

  public SpacedValue(String word, String suffix)
  {
    super(word);
    this.suffix = suffix;
  }

  public String getWord()   { return text; }
  public String getSuffix() { return suffix; }
}
