/**
 * The relations of the rule language, and lookups in tables of words.
 */
public class OperatorTable
{
  /** The relations a condition may use, the longest first. */
  public static final String relations[] = {
    "is greater than or equal to",
    "is less than or equal to",
    "is greater than",
    "is less than",
    "is from",
    "is not",
    "is"};

  /** The index of a relation in a table of relations, or -1. */
  public static int relationIndex(String relation, String[] table)
  {
    for (int i = 0; i < table.length; i++)
      if (table[i].equals(relation))
        return i;
    return -1;
  }

  /** The index of a relation in a table, ignoring case and spaces, or -1. */
  public static int lookupRelation(String relation, String[] table)
  {
    String wanted = relation.trim().replaceAll("\\s+", " ");
    for (int i = 0; i < table.length; i++)
      if (table[i].equalsIgnoreCase(wanted))
        return i;
    return -1;
  }

  /** The index of a word in either of two tables of the same length, or -1. */
  public static int indexOf(String word, String[] table, String[] alternates)
  {
    for (int i = 0; i < table.length; i++)
      if (table[i].equalsIgnoreCase(word) || alternates[i].equalsIgnoreCase(word))
        return i;
    return -1;
  }

  /** True when the word is one of the list. */
  public static boolean matches(String word, String[] list)
  {
    return matchesOperator(word, list, list.length);
  }

  /** True when the word is among the first count words of the list. */
  public static boolean matchesOperator(String word, String[] list, int count)
  {
    for (int i = 0; i < count && i < list.length; i++)
      if (list[i].equals(word))
        return true;
    return false;
  }
}
