/**
 * Constants shared by every part of the game; GameConstants adds the table's.
 */
public interface BaseConstants
{
  public static final int SUIT_COUNT = 4;
  public static final int SEAT_COUNT = 4;
}
