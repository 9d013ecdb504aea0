/**
 * A part that has a title, which it shows.
 */
public interface Titled
{
  public void setTitle(String title);
}
