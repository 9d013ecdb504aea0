/**
 * The strains, clubs to notrump: as PBN names them in a contract, and as the
 * players' contexts name the trump suit.
 */
public interface StrainConstants
{
  public static final String STRAIN_NAMES[] = {"C", "D", "H", "S", "NT"};
  public static final String TRUMP_SUITS[] = Describable.suitNames;
}
