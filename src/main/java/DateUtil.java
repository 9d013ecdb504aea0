import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * Dates as the program writes them, fit for a file's name.
 */
public class DateUtil
{
  public static String format(GregorianCalendar date)
  {
    return new SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(date.getTime());
  }
}
