/**
 * A contract: its title, and the detail and suffix it is held with.
 */
public class Contract extends Expression
{
  private String title;
  private String detail;
  private String heldSuffix;

  public Contract(String text, String title, String detail, String heldSuffix)
  {
    super(text);
    this.title = title;
    this.detail = detail.intern();
    this.heldSuffix = heldSuffix;
  }

  public String getTitle()      { return title; }
  public String getDetail()     { return detail; }
  public String getHeldSuffix() { return heldSuffix; }

  public boolean hasSuffix() { return detail.length() > 0; }
}
