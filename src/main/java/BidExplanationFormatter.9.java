import java.util.Vector;

/**
 * Converts expression nodes into sequences of text items describing them.
 */

public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {

    public static GameState context;

    private static void describeCount(TextContext o, EntriesCall callEntries, Vector<TalkItem> result, int question, int typ, boolean plural) {
        result.addElement(new TalkItem(o, 91, "the number of entries ", typ));
        Bid bid = callEntries.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (plural) result.addElement(new TalkItem(o, callEntries, 28, bid_str, question));
        else result.addElement(new TalkItem(o, callEntries, 29, bid_str, question));
        if (bid.getPersonNumber() == 0) result.addElement(new TalkItem(o, 91, " have in ", typ));
        else result.addElement(new TalkItem(o, 91, " has in ", typ));
        Expression expr = callEntries.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, plural, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, plural);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(callEntries, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeCreate(TextContext o, MakeEntryAction makeEntry, Vector<TalkItem> result, int question, int typ, boolean plural) {
        Bid bid = makeEntry.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (plural) result.addElement(new TalkItem(o, makeEntry, 28, bid_str, question));
        else result.addElement(new TalkItem(o, makeEntry, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        result.addElement(new TalkItem(o, 91, " can create an entry in ", typ));
        Expression expr = makeEntry.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, plural, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, plural);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(makeEntry, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeStopper(TextContext o, StopperAction stopper, Vector<TalkItem> result, int question, int typ, boolean plural) {
        Bid bid = stopper.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (plural) result.addElement(new TalkItem(o, stopper, 28, bid_str, question));
        else result.addElement(new TalkItem(o, stopper, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        if (bid.getPersonNumber() == 0) result.addElement(new TalkItem(o, 91, " have a stopper in ", typ));
        else result.addElement(new TalkItem(o, 91, " has a stopper in ", typ));
        Expression expr = stopper.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, plural, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, plural);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(stopper, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeLength(TextContext o, StoppersCall callStoppers, Vector<TalkItem> result, int question, int typ, boolean plural) {
        result.addElement(new TalkItem(o, 91, "the length ", typ));
        Bid bid = callStoppers.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (plural) result.addElement(new TalkItem(o, callStoppers, 28, bid_str, question));
        else result.addElement(new TalkItem(o, callStoppers, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        if (bid.getPersonNumber() == 0) result.addElement(new TalkItem(o, 91, " need for a stopper in ", typ));
        else result.addElement(new TalkItem(o, 91, " needs for a stopper in ", typ));
        Expression expr = callStoppers.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, plural, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, plural);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(callStoppers, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeBlocked(TextContext o, BlockedAction blocked, Vector<TalkItem> result, int question, int typ, boolean plural) {
        Bid bid = blocked.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (plural) result.addElement(new TalkItem(o, blocked, 28, bid_str, question));
        else result.addElement(new TalkItem(o, blocked, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        String actually = null;
        if (blocked.isActual()) if (bid.getPersonNumber() == 0) actually = "have"; else actually = "has";
        else actually = "could have";
        result.addElement(new TalkItem(o, 91, " ", typ));
        result.addElement(new TalkItem(o, blocked, 4, actually, question));
        result.addElement(new TalkItem(o, 91, " ", typ));
        Expression expr = blocked.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, plural, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, plural);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(blocked, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
        result.addElement(new TalkItem(o, 91, " blocked with ", typ));
        String topcard = blocked.getHighCount();
        String midcard = blocked.getMidCount();
        String lowcard = blocked.getLowCount();
        result.addElement(new TalkItem(o, blocked, 1, topcard, question));
        result.addElement(new TalkItem(o, 91, " high ", typ));
        result.addElement(new TalkItem(o, blocked, 2, midcard, question));
        result.addElement(new TalkItem(o, 91, " mid and ", typ));
        result.addElement(new TalkItem(o, blocked, 3, lowcard, question));
        if (lowcard == "1") result.addElement(new TalkItem(o, 91, " low card", typ));
        else result.addElement(new TalkItem(o, 91, " low cards", typ));
    }

    private static void describeNode(TextContext o, ExpressionNode node, Vector<TalkItem> result, int question, int typ, boolean plural, boolean floatNoTrump) {
        Expression expr = node.getExpression();
        int start = result.size();
        if (expr instanceof ContractCall) describeContract(o, (ContractCall) expr, result, question, typ, plural, floatNoTrump); else if (expr instanceof Holding) describeHolding(o, (Holding) expr, result, question, typ, plural); else if (expr instanceof ContractReference) describeContractRef(o, (ContractReference) expr, result, question, typ, plural, floatNoTrump); else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, floatNoTrump); else if (expr instanceof ReferenceNode) describeSuitOf(o, (ReferenceNode) expr, result, question, typ, plural); else if (expr instanceof PartnerSuit) describeSuitBy(o, (PartnerSuit) expr, result, question, typ, plural);
        bindElements(node, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeContract(TextContext o, ContractCall call, Vector<TalkItem> result, int question, int typ, boolean plural, boolean floatNoTrump) {
        String contract = call.getSuitName();
        // every suit name except Notrump is replaced by its word from one of the two tables
        if (contract != "Notrump") {
            int pos = OperatorTable.indexOf(contract, suitNames, alternateSuitNames);
            if (pos != -1) {
                if (floatNoTrump) contract = alternateSuitNames[pos]; else contract = suitNames[pos];
            }
        }
        if (plural) result.addElement(new TalkItem(o, call, 1, contract, question));
        else result.addElement(new TalkItem(o, call, 2, contract, question));
    }

    private static void describeHolding(TextContext o, Holding holding, Vector<TalkItem> result, int question, int typ, boolean plural) {
        if (plural) result.addElement(new TalkItem(o, holding, 1, holding.getText(), question));
        else result.addElement(new TalkItem(o, holding, 2, holding.getText(), question));
    }

    private static void describeContractRef(TextContext o, ContractReference contractRef, Vector<TalkItem> result, int question, int typ, boolean plural, boolean floatNoTrump) {
        String contract = contractRef.getSuitName();
        if (contract != "Notrump") {
            int pos = OperatorTable.indexOf(contract, suitNames, alternateSuitNames);
            if (pos != -1) {
                if (floatNoTrump) contract = alternateSuitNames[pos]; else contract = suitNames[pos];
            }
        }
        if (plural) result.addElement(new TalkItem(o, contractRef, 1, contract, question));
        else result.addElement(new TalkItem(o, contractRef, 2, contract, question));
    }

    private static void describeOpening(TextContext o, HighLowLeader opening, Vector<TalkItem> result, int question, int typ, boolean floatNoTrump) {
        Bid bid = opening.getBid();
        if (bid != null) {
            String bid_str;
            if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getPossessive(); else bid_str = bid.getName();
            int start = result.size();
            result.addElement(new TalkItem(o, bid, 28, bid_str, question));
            bindElements(opening, result, start);
            result.addElement(new TalkItem(o, 91, " "));
        }
        OpeningBid open = opening.getOpeningBid();
        String contract = open.getSuitName();
        if (contract != "Notrump") {
            int pos = OperatorTable.indexOf(contract, suitNames, alternateSuitNames);
            if (pos != -1) {
                if (floatNoTrump) contract = alternateSuitNames[pos]; else contract = suitNames[pos];
            }
        }
        int start = result.size();
        result.addElement(new TalkItem(o, open, 1, contract, question));
        bindElements(opening, result, start);
    }

    private static void describeSuitOf(TextContext o, ReferenceNode suitOf, Vector<TalkItem> result, int question, int typ, boolean plural) {
        AlternateNode step = suitOf.getAlternate();
        result.addElement(new TalkItem(o, 91, "the suit of ", typ));
        int start = result.size();
        describeStepBid(o, step, result, question, typ, plural);
        bindElements(suitOf, result, start);
    }

    private static void describeSuitWord(TextContext o, NamedPlace suitWord, Vector<TalkItem> result, int question, int typ, boolean plural) {
        int start = result.size();
        describeNamedPlace(o, suitWord.getPlace(), result, question, typ, plural);
        bindElements(suitWord, result, start);
        result.addElement(new TalkItem(o, 91, " suit", typ));
    }

    private static void describeTrickSuit(TextContext o, DummyCounter trickSuit, Vector<TalkItem> result, int question, int typ) {
        CountSuit suit = trickSuit.getSuit();
        FixedValue force = trickSuit.getValue();
        String suit_str = suit.getName();
        int start = result.size();
        result.addElement(new TalkItem(o, 91, "the suit of ", typ));
        result.addElement(new TalkItem(o, suit, 1, suit_str, question));
        result.addElement(new TalkItem(o, 91, " " + force.getRelation() + " ", typ));
        result.addElement(new TalkItem(o, force, 1, force.getText(), question));
        result.addElement(new TalkItem(o, 91, " trick", typ));
        bindElements(trickSuit, result, start);
    }

    private static void describeSuitName(TextContext o, HighLowDummy suitName, Vector<TalkItem> result, int question, int typ) {
        DummySuit dummySuit = suitName.getDummySuit();
        String suit_str = dummySuit.getName();
        int start = result.size();
        result.addElement(new TalkItem(o, 91, "the suit of ", typ));
        result.addElement(new TalkItem(o, dummySuit, 1, suit_str, question));
        bindElements(suitName, result, start);
    }

    private static void describeSuitBy(TextContext o, PartnerSuit suitBy, Vector<TalkItem> result, int question, int typ, boolean plural) {
        if (plural) result.addElement(new TalkItem(o, suitBy, 1, suitBy.getSuitRef().getName(), question));
        else result.addElement(new TalkItem(o, suitBy, 2, suitBy.getSuitRef().getName(), question));
        result.addElement(new TalkItem(o, 91, " suit ", typ));
        result.addElement(new TalkItem(o, suitBy, 3, suitActionNames[suitBy.getActionIndex()], question));
        result.addElement(new TalkItem(o, 91, " by ", typ));
        result.addElement(new TalkItem(o, suitBy, 29, suitBy.getBid().getName(), question));
    }

    private static void describeQuoted(TextContext o, ActorType quoted, Vector<TalkItem> result, int question, int typ, boolean plural) {
        Expression node = quoted.getExpression();
        int start = result.size();
        if (node instanceof ExpressionNode) describeNode(o, (ExpressionNode) node, result, question, typ, plural, false); else if (node instanceof NamedPlace) describeSuitWord(o, (NamedPlace) node, result, question, typ, plural); else if (node instanceof HighLowLeader) describeOpening(o, (HighLowLeader) node, result, question, typ, false); else if (node instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) node, result, question, typ); else if (node instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) node, result, question, typ); else if (node instanceof PartnerSuit) describeSuitBy(o, (PartnerSuit) node, result, question, typ, plural);
        bindElements(quoted, result, start);
        result.addElement(new TalkItem(o, 91, " "));
        int start2 = result.size();
        result.addElement(new TalkItem(o, quoted.getAttribute(), 1, "\"" + quoted.getAttributeText() + "\"", question + 160));
        bindElements(quoted, result, start2);
    }

    private static void describeAttributeCount(TextContext o, BlockedCall countAttributes, Vector<TalkItem> result, int question, int typ, boolean plural) {
        result.addElement(new TalkItem(o, 91, "the number of ", typ));
        result.addElement(new TalkItem(o, countAttributes, 1, countAttributes.getSubject(), question));
        result.addElement(new TalkItem(o, 91, " with ", typ));
        result.addElement(new TalkItem(o, countAttributes, 2, countAttributes.getQualifier(), question));
        result.addElement(new TalkItem(o, 91, " attribute ", typ));
        int start2 = result.size();
        result.addElement(new TalkItem(o, countAttributes.getAttribute(), 1, "\"" + countAttributes.getAttributeText() + "\"", question + 160));
        bindElements(countAttributes, result, start2);
    }

    private static void describeSuitAttribute(TextContext o, TargetSpec suitAttribute, Vector<TalkItem> result, int question, int typ, boolean plural) {
        result.addElement(new TalkItem(o, 91, "the "));
        result.addElement(new TalkItem(o, suitAttribute, 1, suitAttribute.getSuitWord(), question));
        result.addElement(new TalkItem(o, 91, " suit by "));
        result.addElement(new TalkItem(o, suitAttribute, 2, suitAttribute.getPlayer(), question));
        result.addElement(new TalkItem(o, 91, " with "));
        result.addElement(new TalkItem(o, suitAttribute, 3, suitAttribute.getQualifier(), question));
        result.addElement(new TalkItem(o, 91, " attribute "));
        int start2 = result.size();
        result.addElement(new TalkItem(o, suitAttribute.getAttribute(), 1, "\"" + suitAttribute.getAttributeText() + "\"", question + 160));
        bindElements(suitAttribute, result, start2);
    }

}
