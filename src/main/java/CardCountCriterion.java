/**
 * Holds one numeric constraint on a card count, either an exact value, a single lower or upper
 * limit, or a range with both, and turns it into readable text. The constructor and mergeFrom both
 * pass values through addConstraint. It parses the value, sorts the current and requested
 * relations into buckets, rejects a value that conflicts with what is already held, and then
 * rewrites relation and the matching text and numeric fields. buildDescription, and getDescription
 * through it, choose their wording from relation. toString instead prints countName, holderName,
 * value and the two locations.
 */
public class CardCountCriterion extends ConditionBase
implements Describable, Printable {
    /**
     * Seat name, dealer name, suit and rank are stored as the constructor receives them and are
     * not read by any method here.
     */
    public String  seatName;
    public String  dealerName;
    public String  cardSuit;
    public String  cardRank;

    // 'relation' with 'valueText'/'exactValue' holds an exact value, or with
    // 'lowerText'/'lowerValue' and 'upperText'/'upperValue' holds a range.
    public String  relation =   "";
    public String  valueText =  "";            // used when value is known
    public String  lowerText =  "";            // lower limit of a range
    public String  upperText =  "";            // upper limit of a range
    /**
     * The three numeric fields keep this starting value until addConstraint stores an exact value,
     * a lower limit or an upper limit, and the conflict checks compare new values against them.
     */
    public double  exactValue = -2.147483648E09;
    public double  lowerValue = -2.147483648E09;
    public double  upperValue = -2.147483648E09;

    /**
     * Counter passed to the constructor; no method here reads it.
     */
    public CounterItem valueSource;

    /**
     * Stores the descriptive fields and counter, then applies the relation with objectLoc as its
     * number through addConstraint.
     */
    public CardCountCriterion(
        TextContext context,
        String prefix,
        String subject,
        String subjectLoc,
        String object,
        String objectLoc,
        String relation,
        String suit,
        String rank,
        String name,
        String dealer,
        CounterItem counter
    ) {
        // Instance field initializers run after this call returns, so when addConstraint runs
        // below, this.relation is still the empty string it was initialized to.
        super(context, prefix, subject, subjectLoc, object, objectLoc, relation);
        this.cardSuit = suit;
        this.cardRank = rank;
        this.seatName = name;
        this.dealerName = dealer;
        this.valueSource = counter;
        // Of the four arguments, addConstraint reads only relation and objectLoc; its boolean
        // result is not kept, so a non-numeric objectLoc or an unrecognised relation leaves the
        // constraint fields at their starting values.
        addConstraint(subject, relation, object, objectLoc);
    }

// ----------------------------------------------------------
    // Builds an intelligible description of the criterion
    // referencing a count.
// ----------------------------------------------------------
    public String buildDescription() {
        // An empty relation means no constraint was stored, so the text falls back to counter,
        // holder and value, naming objectLoc only when it differs from subjectLoc ignoring case;
        // locations "x" and "X" print once.
        if (this.relation == "") {
            if (subjectLoc.equalsIgnoreCase(objectLoc))
                return countName + ", " + holderName + ", "
                    + NumberCheck.formatValue(value) + " " + subjectLoc;
            return countName + ", " + holderName + ", "
                + NumberCheck.formatValue(value) + " " + subjectLoc + ", " + objectLoc;
        }
        // An exact value reads like "<count> is 5" from valueText, and a range like "<count> is
        // from 3 to 7" from both limit texts.
        if (this.relation == "is")
            return countName + " " + relation + " " + valueText;
        if (this.relation == "is from")
            return countName + " " + relation + " " + lowerText + " to " + upperText;
        // Any other relation is a single limit; addConstraint fills upperText for less-than
        // relations and lowerText for greater-than ones, so an empty lowerText means the upper
        // limit is the one to print.
        if (this.lowerText == "")
            return countName + " " + relation + " " + upperText;
        return countName + " " + relation + " " + lowerText;
    }

// ----------------------------------------------------------
    // Returns a string description of the criterion.
// ----------------------------------------------------------
    public @Override String toString() {
        // Unlike buildDescription, this ignores relation and the limit fields and prints value
        // without NumberCheck.formatValue.
        return "count      " + countName + " (" + holderName + ") "
             + value + " " + subjectLoc + " (" + objectLoc + ")"
             ;
    }

// ----------------------------------------------------------
    // Returns an intelligible description of this criterion.
// ----------------------------------------------------------
    public @Override String getDescription() {
        return buildDescription();
    }

// ----------------------------------------------------------
    // Merges the exact value or range of the passed criterion
    // into this one.
// ----------------------------------------------------------
    public void mergeFrom(CardCountCriterion cr) {
        // An exact value in cr wins: it is re-applied with "is", and any limit texts cr still
        // holds are skipped.
        if (cr.valueText != "") {
            addConstraint(cr.valueText, "is", "", cr.valueText);
            return;
        }
        if (cr.lowerText != "") {
            // A strict greater-than relation is kept, and every other relation, including "is
            // from", re-applies the lower limit as greater than or equal; the upper limit below
            // works the same way. For example, cr "is from" 3 to 7 adds >= 3 and then <= 7, in
            // that order.
            addConstraint(cr.lowerText, cr.relation.equals("is greater than") ? cr.relation : "is greater than or equal to", "", cr.lowerText);
        }
        if (cr.upperText != "") {
            addConstraint(cr.upperText, cr.relation.equals("is less than") ? cr.relation : "is less than or equal to", "", cr.upperText);
        }
    }

    // ------------------------------------------------------
    // Combines the given relation and value with this object's
    // relation, range or exact value.
    // Returns false if the value is not numeric, the relation
    // is unknown or the value conflicts with the current
    // constraint, else true.
    // ------------------------------------------------------
    private boolean addConstraint(
        String lowerNm,
        String relation,
        String upperNm,
        String val
    ) {
        double newValue;
        try {   // ........................................ strip and convert value to numeric
            // A val that Double.parseDouble rejects ends the call with false before any field
            // changes.
            newValue = Double.parseDouble(val);
        } catch (NumberFormatException e) {
            return false;
        }
        // Adding one to the current relation's index and scaling by 1000 keeps it clear of the
        // requested code, which stays below 100, so each sum names one current/requested pairing;
        // an index of -1 gives 0, the no-constraint case.
        int  from = OperatorTable.relationIndex(this.relation, relationTable);
        int former = (from + 1) * 1000;                                      //0-3,4,6,8,10,12
        int  next = OperatorTable.lookupRelation(relation, relationTable);
        int  now  = next + 1;                                                  // 1-2,4-5,6-7,8-9,10-11
        // Folds neighbouring indexes into one bucket per kind of constraint held: 1000 exact, 4000
        // and 6000 upper limit, 8000 and 10000 lower limit, 12000 range; any other value returns
        // false.
        switch (former) {
        case     0:                 // none
            former = 0;
            break;
        case  1000:                 // = or !=
        case  2000:
        case  3000:
            former = 1000;
            break;
        case  4000:                 // < or <=
        case  5000:
            former = 4000;
            break;
        case  6000:                 // < and <=
        case  7000:
            former = 6000;
            break;
        case  8000:                 // > or >=
        case  9000:
            former = 8000;
            break;
        case 10000:                 // > and >=
        case 11000:
            former = 10000;
            break;
        case 12000:                 // from to
            former = 12000;
            break;
        default:
            return false;
        }
        // The requested relation is folded the same way. The final switch shows the buckets: 1
        // exact, 4 and 6 strict and non-strict upper limit, 8 and 10 strict and non-strict lower
        // limit. There is no range bucket here, so anything outside 1 to 11 returns false.
        switch (now) {
        case 1:                 // = or !=
        case 2:
        case 3:
            now = 1;
            break;
        case 4:                 // < or <=
        case 5:
            now = 4;
            break;
        case 6:                 // < and <=
        case 7:
            now = 6;
            break;
        case 8:                 // > or >=
        case 9:
            now = 8;
            break;
        case 10:                // > and >=
        case 11:
            now = 10;
            break;
        default:
            return false;
        }
        // Conflict checks run only when a constraint is already held. With an upper limit of 10, a
        // requested upper limit of 12 gives 4004 or 6004 and is rejected because 12 > 10, so an
        // upper limit can only stay or tighten.
        if (former > 0) {
            switch (former + now) {
            case 1001:
                // Two exact values must be equal.
                if (newValue != this.exactValue) return false;
                break;
            // An exact value cannot take a limit of either kind.
            case 1004: case 1006: case 1008: case 1010:
                return false;
            case 4001:
            case 6001:
            case 4004: case 6004:
            case 4006: case 6006:
            case 4008: case 6008:
            case 4010: case 6010:
                // Any request against an upper limit, including an exact value, must lie at or
                // below it.
                if (newValue > this.upperValue)  return false;
                break;
            case 8001:
            case 10001:
            case 8004: case 10004:
            case 8006: case 10006:
            case 8008: case 10008:
            case 8010: case 10010:
                if (newValue < this.lowerValue)  return false;
                break;
            // Inside a range, the new value must lie within both limits inclusive, whatever
            // relation is requested.
            case 12001:
            case 12004: case 12006:
            case 12008: case 12010:
                if (newValue > this.upperValue)  return false;
                if (newValue < this.lowerValue)  return false;
                break;
            default:
                break;
            }
        }
// ............................................... have an acceptable merged range to evaluate
        switch (former + now) {
        case 4008:
        case 4010:
        case 6008:
        case 6010:
            if (newValue != this.upperValue) {
                now = 21;           // create from
            } else {
                now = 1;            // merge equal
            }
            break;
        case 8004:
        case 8006:
        case 10004:
        case 10006:
            if (newValue != this.lowerValue) {
                now = 20;           // create from
            } else {
                now = 1;            // merge equal
            }
            break;
        // Inside a range, an exact request collapses the range to that value.
        case 12001:                 // merge equal
            now = 1;
            break;
        // From a range, an upper request keeps the lower limit and replaces the upper one (20),
        // and a lower request does the reverse (21).
        case 12004:
        case 12006:
            now = 20;               // new value % create from
            break;
        case 12008:
        case 12010:
            now = 21;               // create from
            break;
        default:
            break;
        }
        // Only the fields named by the chosen case change. When a range collapses to an exact
        // value, lowerText and upperText stay set, which is why buildDescription and mergeFrom
        // test relation or valueText first.
        switch (now) {
        case 1:                 // merge equal
            this.relation =   "is";
            this.valueText = val;
            this.exactValue = newValue;
            break;
        case 4:                 // replace upper limit
            this.relation =   "is less than";
            this.upperText = val;
            this.upperValue = newValue;
            break;
        case 6:                 // replace upper limit
            this.relation =   "is less than or equal to";
            this.upperText = val;
            this.upperValue = newValue;
            break;
        case 8:                 // replace lower limit
            this.relation =   "is greater than";
            this.lowerText = val;
            this.lowerValue = newValue;
            break;
        case 10:                // replace lower limit
            this.relation =   "is greater than or equal to";
            this.lowerText = val;
            this.lowerValue = newValue;
            break;
        case 20:                // lower limit stays, new value becomes upper limit
            this.relation =   "is from";
            this.upperText = val;
            this.upperValue = newValue;
            break;
        case 21:                // upper limit stays, new value becomes lower limit
            this.relation =   "is from";
            this.lowerText = val;
            this.lowerValue = newValue;
            break;
        default:
            break;
        }
        return true;
    }

}
