/**
 * Shared constants for card, seat and text handling, inherited by any class that implements the
 * interface. Many tables are parallel and share an index: seat numbers 0 to 3 select from
 * directionLetters, directionNames and the seat-name arrays, and suit positions 0 to 4 select from
 * suitLetters, suitNames and suitAbbreviations. Some name tables are padded with spaces to an
 * equal width, such as "East " beside "North" and each suit name at eight characters.
 */
public interface GameConstants
  extends BaseConstants
{
  /**
   * RANK_COUNT matches the length of both rank arrays, which have 13 entries each.
   */
  public static final int RANK_COUNT = 13;
  public static final int MAX_SHORT_SUIT = 6;

  // numbers assigned to seats
  public static final int SEAT_NORTH = 0;
  /**
   * SEAT_EAST as an index selects 'E' in directionLetters and "East " in directionNames.
   */
  public static final int SEAT_EAST  = 1;
  public static final int SEAT_SOUTH = 2;
  public static final int SEAT_WEST  = 3;

  public static final int CALL_0 = 0;
  public static final int CALL_1 = 1;
  public static final int CALL_2 = 2;
  public static final int CALL_3 = 3;

  public static final int PHASE_0 = 0;
  public static final int PHASE_1 = 1;
  public static final int PHASE_2 = 2;
  public static final int PHASE_3 = 3;
  public static final int PHASE_4 = 4;
  public static final int PHASE_5 = 5;

  public static final int VALUE_0  =  0;
  public static final int VALUE_1  =  1;
  public static final int VALUE_2  =  2;
  public static final int VALUE_3  =  3;
  public static final int VALUE_4  =  4;
  public static final int VALUE_5  =  5;
  public static final int VALUE_6  =  6;
  public static final int VALUE_7  =  7;
  public static final int VALUE_8  =  8;
  public static final int VALUE_9  =  9;
  public static final int VALUE_10 = 10;
  public static final int VALUE_11 = 11;
  public static final int VALUE_12 = 12;
  public static final int VALUE_13 = 13;
  public static final int VALUE_14 = 14;
  public static final int VALUE_15 = 15;

  // rule group numbers
  public static final int GROUP_0  =  0;
  /**
   * The group numbers go up in steps of four.
   */
  public static final int GROUP_4  =  4;
  public static final int GROUP_8  =  8;
  public static final int GROUP_12 = 12;

  // rule flag numbers
  public static final int FLAG_0 = 0;
  public static final int FLAG_1 = 1;

  public static final int OPTION_0 = 0;
  public static final int OPTION_1 = 1;
  public static final int OPTION_2 = 2;
  public static final int OPTION_3 = 3;

  public static final int MODE_0 = 0;
  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;

  public static final int TOGGLE_0 = 0;
  public static final int TOGGLE_1 = 1;

  public static final int NUM_0  =  0;
  public static final int NUM_1  =  1;
  public static final int NUM_2  =  2;
  public static final int NUM_3  =  3;
  public static final int NUM_4  =  4;
  public static final int NUM_5  =  5;
  public static final int NUM_6  =  6;
  public static final int NUM_7  =  7;
  public static final int NUM_8  =  8;
  public static final int NUM_9  =  9;
  public static final int NUM_10 = 10;

  // standard direction letters
  public static final String directionLetters = "NESW";

  // standard suit letters
  public static final String suitLetters = "CDHSN";

  // standard suit names
  public static final String suitNames[] = {
    "Clubs   ",
    "Diamonds",
    "Hearts  ",
    "Spades  ",
    "Notrump "};

  // standard suit abbreviations
  public static final String suitAbbreviations[] = {
    "C",
    "D",
    "H",
    "S",
    "N"};

  /**
   * cardFieldNames, ordinalNames and ordinalDigits have four entries each in the same order, so
   * index 1 gives "card2nd", "2nd" and "2" together.
   */
  public static final String cardFieldNames[] = {
    "card1st",
    "card2nd",
    "card3rd",
    "card4th"};

  public static final String ordinalNames[] = {
    "1st",
    "2nd",
    "3rd",
    "4th"};

  public static final String ordinalDigits[] = {
    "1",
    "2",
    "3",
    "4"};

  /**
   * The first-person and second-person tables differ only at index 0 ("me" against "you"); entries
   * 1 to 3 are the same.
   */
  public static final String seatNamesFirstPerson[] = {
    "me",
    "lho",
    "prt",
    "rho"};

  public static final String seatNamesSecondPerson[] = {
    "you",
    "lho",
    "prt",
    "rho"};

  // call codes
  public static final String callYes   = "y";
  /**
   * callCodes lists these four codes in this order and adds "x" as a fifth entry at index 4.
   */
  public static final String callLeft  = "l";
  public static final String callPartner = "p";
  public static final String callRight = "r";
  public static final String callCodes[] = {
    callYes, callLeft, callPartner, callRight, "x" };
 
  /**
   * ranksDescending is ranksAscending reversed, so index i in one matches index 12 - i in the
   * other; "A" is at 0 here and at 12 there.
   */
  public static final String ranksDescending[] = {
    "A",
    "K",
    "Q",
    "J",
    "T",
    "9",
    "8",
    "7",
    "6",
    "5",
    "4",
    "3",
    "2"};
  
  public static final String ranksAscending[] = {
    "2",
    "3",
    "4",
    "5",
    "6",
    "7",
    "8",
    "9",
    "T",
    "J",
    "Q",
    "K",
    "A"};
  
  // standard direction names
  public static final String directionNames[] = {
    "North",
    "East ",
    "South",
    "West "};

  // hexadecimal digits up to d
  public static final String hexDigits[] = {
    "0",
    "1",
    "2",
    "3",
    "4",
    "5",
    "6",
    "7",
    "8",
    "9",
    "a",
    "b",
    "c",
    "d"};

  /**
   * A 4 by 4 grid of empty strings.
   */
  public static final String[][] emptyGrid = {
    {"", "", "", ""},
    {"", "", "", ""},
    {"", "", "", ""},
    {"", "", "", ""} };

  /**
   * levelNames has five entries and pointNames has four, so valid indexes are 0 to 4 and 0 to 3.
   */
  public static final String levelNames[] = {
    "0",
    "1",
    "1+",
    "2",
    "2+"};

  public static final String pointNames[] = {
    "0",
    "0+",
    "1",
    "1+"};

  /**
   * It holds 16 entries, "a" to "p"; the trailing comma is allowed by Java and adds no element.
   */
  public static final String letters[] = {
    "a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p", };
}
