/**
 * The seats by name and letter, in the table's order (North, East, South,
 * West), and the order in which a par run tries them as declarer.
 */
public interface DirectionConstants
{
  public static final String DIRECTION_NAMES[] = {"North", "East", "South", "West"};
  public static final String DIRECTION_LETTERS[] = {"N", "E", "S", "W"};
  public static final int DECLARER_ORDER[] = {0, 2, 1, 3};
}
