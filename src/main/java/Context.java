import java.util.HashMap;

/**
 * A player's view of the deal at the table: properties such as the trump
 * suit, and the view of the next player round the table.
 */
public class Context
{
  private int seat;
  private Context next;
  private HashMap<String, String> properties = new HashMap<String, String>();

  public Context(int seat)
  {
    this.seat = seat;
  }

  public int getSeat()                 { return seat; }
  public Context getNext()             { return next; }
  public void setNext(Context next)    { this.next = next; }

  public void setProperty(String name, String value) { properties.put(name, value); }
  public String getProperty(String name)             { return properties.get(name); }
}
