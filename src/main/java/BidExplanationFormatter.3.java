import java.util.Vector;

/**
 * Renders condition expressions as sequences of {@link TalkItem} tokens.
 * <P>
 * Each token is created with a numeric kind code that tells how it is to be
 * shown; index ranges of the collected tokens are bound back to the
 * expression node they came from.
 */
public class BidExplanationFormatter implements Describable, Printable,
        PendingEditListener {

    private static void describeFinesseRelation(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        Finesse finesse = (Finesse) state.first();
        describeFinesse(state, finesse, collector, pos, depth, truth);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        Annotated second = state.second();
        if (second instanceof SequenceNode) {
            describeHandCard(state, (SequenceNode) second, collector, pos,
                    depth, truth);
        } else if (second instanceof CardWinner) {
            describeCardWinner(state, (CardWinner) second, collector, pos,
                    depth, truth);
        } else if (second instanceof LowestCardPush) {
            describeLowestCardPush(state, (LowestCardPush) second, collector,
                    pos, depth, truth);
        } else if (second instanceof CardPossession) {
            describeCardPossession(state, (CardPossession) second, collector,
                    pos, depth, truth);
        } else if (second instanceof SetNode) {
            describeTrick(state, (SetNode) second, collector, pos, depth);
        } else if (second instanceof CardPreference) {
            describeCardPreference(state, (CardPreference) second, collector,
                    pos, depth, truth);
        } else if (second instanceof Finesse) {
            describeFinesse(state, (Finesse) second, collector, pos, depth,
                    truth);
        } else if (second instanceof PlainCard) {
            collector.addElement(new TalkItem(state, finesse,
                    10, state.suffix(), pos));
        } else {
            collector
                    .addElement(new TalkItem("ERROR displaying a card from a "
                            + "finesse " + second.describe() + " "
                            + second.getClass().getName(), pos));
        }
    }

    private static void describePossibleTrick(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        CardPossession possession = (CardPossession) state.first();
        describeCardPossession(state, possession, collector, pos, depth, truth);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        Annotated second = state.second();
        if (second instanceof SequenceNode) {
            describeHandCard(state, (SequenceNode) second, collector, pos,
                    depth, truth);
        } else if (second instanceof CardWinner) {
            describeCardWinner(state, (CardWinner) second, collector, pos,
                    depth, truth);
        } else if (second instanceof LowestCardPush) {
            describeLowestCardPush(state, (LowestCardPush) second, collector,
                    pos, depth, truth);
        } else if (second instanceof CardPossession) {
            describeCardPossession(state, (CardPossession) second, collector,
                    pos, depth, truth);
        } else if (second instanceof SetNode) {
            describeTrick(state, (SetNode) second, collector, pos, depth);
        } else if (second instanceof CardPreference) {
            describeCardPreference(state, (CardPreference) second, collector,
                    pos, depth, truth);
        } else if (second instanceof Finesse) {
            describeFinesse(state, (Finesse) second, collector, pos, depth,
                    truth);
        } else if (second instanceof PlainCard) {
            collector.addElement(new TalkItem(state, possession,
                    10, state.suffix(), pos));
        } else {
            collector.addElement(new TalkItem("ERROR displaying a card from a "
                    + "possible trick " + second.describe() + " "
                    + second.getClass().getName(), pos));
        }
    }

    private static void describeLeadCount(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        TrickWinner winner = (TrickWinner) state.first();
        describeTrickWinner(state, winner, collector, pos, depth, truth);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 44,
                state.suffix(), pos));
    }

    private static void describeComparison(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth,
            boolean rhs) {
        Annotated first = state.first();
        Annotated second = state.second();
        if (first instanceof ChangeCall) {
            if (truth) {
                describeCounter(state, (ChangeCall) first, collector, pos,
                        depth, 50, truth);
            } else {
                describeCounter(state, (ChangeCall) first, collector, pos,
                        depth, 51, truth);
            }
        } else if (first instanceof PowerNode) {
            describeImpliedCount(state, (PowerNode) first, collector, pos,
                    depth, truth);
        } else {
            describeCount(state, (Counter) first, collector, pos, depth, truth);
        }
        String relation = state.relationWord();
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, first, 27,
                relation, pos));
        collector.addElement(new TalkItem(state, 91, " "));
        if (second instanceof PassCall) {
            describeRange(state, (PassCall) second, collector, pos, depth);
        } else if (second instanceof ChangeCall) {
            describeCounter(state, (ChangeCall) second, collector, pos, depth,
                    52, truth);
        } else if (second instanceof PowerNode) {
            describeImpliedCount(state, (PowerNode) second, collector, pos,
                    depth, truth);
        } else if (second instanceof Counter) {
            describeCount(state, (Counter) second, collector, pos, depth, truth);
        } else if (second instanceof Holding) {
            describeSuitLength(state, (Holding) second, collector, pos, depth,
                    false, truth, rhs);
        } else if (second instanceof EntryCall) {
            describeTrickCount(state, (EntryCall) second, collector, pos, depth);
        } else if (second instanceof HighLowCall) {
            describeNumber(state, (HighLowCall) second, collector, pos, depth,
                    false, truth);
        } else if (second instanceof ManaNode) {
            describeTricksTaken(state, (ManaNode) second, collector, pos, depth,
                    truth);
        } else if (second instanceof DamageNode) {
            describeTrickPass(state, (DamageNode) second, collector, pos, depth,
                    truth);
        } else if (second instanceof CostNode) {
            describeTricksLeft(state, (CostNode) second, collector, pos, depth,
                    truth);
        } else if (second instanceof ColorNode) {
            describeSuits(state, (ColorNode) second, collector, pos, depth,
                    truth);
        } else if (second instanceof EntriesCall) {
            describeEntries(state, (EntriesCall) second, collector, pos, depth,
                    truth);
        } else if (second instanceof StoppersCall) {
            describeLength(state, (StoppersCall) second, collector, pos, depth,
                    truth);
        } else if (second instanceof PairedItem) {
            describeTimesLed(state, (PairedItem) second, collector, pos, depth,
                    truth);
        } else if (second instanceof BlockedCall) {
            describeAttributeCount(state, (BlockedCall) second, collector, pos,
                    depth, truth);
        } else if (second instanceof ValueNode) {
            describeName(state, (ValueNode) second, collector, pos, depth);
        } else {
            collector.addElement(new TalkItem("ERROR displaying counter value "
                    + second.describe() + " "
                    + second.getClass().getName(), pos));

        }
    }

    private static void describeContractLength(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth,
            boolean rhs) {
        ContractPlacement placement = (ContractPlacement) state.first();
        Contract contract = placement.contract();
        NamedValue length = (NamedValue) state.second();
        int placementStart = collector.size();
        addContractTokens(state, contract, collector, pos, depth, truth, rhs);
        collector.addElement(new TalkItem(state, 91,
                " in ", depth));
        Expression expr = placement.expression();
        if (expr instanceof ExpressionNode) {
            describeNode(state, (ExpressionNode) expr, collector, pos, depth,
                    truth, false);
        } else if (expr instanceof ChoiceNode) {
            describeSuitWord(state, (ChoiceNode) expr, collector, pos, depth, truth);
        } else if (expr instanceof HighLowLeader) {
            describeOpening(state, (HighLowLeader) expr, collector, pos, depth,
                    false);
        } else if (expr instanceof DummyCounter) {
            describeTrickSuit(state, (DummyCounter) expr, collector, pos, depth);
        } else if (expr instanceof HighLowDummy) {
            describeSuitName(state, (HighLowDummy) expr, collector, pos, depth);
        }
        bindElements(placement, collector, placementStart);
        collector.addElement(new TalkItem(state, 91, " "));
        String relation = state.relationWord();
        if ((relation == "begins") || (relation == "ends")) {
            relation += " with";
        }
        collector.addElement(new TalkItem(state, 41, relation,
                pos));
        collector.addElement(new TalkItem(state, 91, " "));
        int lengthStart = collector.size();
        collector.addElement(new TalkItem(state, length,
                1, length.describe(), pos));
        bindElements(placement, collector, lengthStart);
    }

    private static void describeImpliedHolding(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth,
            boolean rhs) {
        ImpliedHolding holding = (ImpliedHolding) state.first();
        Expression expr = holding.expression();
        NamedValue length = (NamedValue) state.second();
        collector.addElement(new TalkItem(state, 91,
                "holding ", depth));
        if (truth)
            collector.addElement(new TalkItem(state, holding,
                    28, holding.subject().describe(),
                    pos));
        else
            collector
                    .addElement(new TalkItem(state, holding,
                            29, holding.subject()
                                    .describe(), pos));
        collector.addElement(new TalkItem(state, 91,
                " implied in ", depth));
        int suitStart = collector.size();
        if (expr instanceof ExpressionNode) {
            describeNode(state, (ExpressionNode) expr, collector, pos, depth,
                    truth, false);
        } else if (expr instanceof ChoiceNode) {
            describeSuitWord(state, (ChoiceNode) expr, collector, pos, depth,
                    truth);
        } else if (expr instanceof HighLowLeader) {
            describeOpening(state, (HighLowLeader) expr, collector, pos, depth,
                    false);
        } else if (expr instanceof DummyCounter) {
            describeTrickSuit(state, (DummyCounter) expr, collector, pos, depth);
        } else if (expr instanceof HighLowDummy) {
            describeSuitName(state, (HighLowDummy) expr, collector, pos, depth);
        }
        bindElements(holding, collector, suitStart);
        collector.addElement(new TalkItem(state, 91, " "));
        String relation = state.relationWord();
        if ((relation == "begins") || (relation == "ends")) {
            relation += " with";
        }
        collector.addElement(new TalkItem(state, 41, relation,
                pos));
        collector.addElement(new TalkItem(state, 91, " "));
        int lengthStart = collector.size();
        collector.addElement(new TalkItem(state, length,
                1, length.describe(), pos));
        bindElements(holding, collector, lengthStart);
    }

    private static void describeLedTrick(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        LedTrick finesse = (LedTrick) state.first();
        Expression expr = finesse.expression();
        FixedValue trick = finesse.value();
        if (truth)
            collector.addElement(new TalkItem(state, finesse,
                    28, finesse.subject().describe(),
                    pos));
        else
            collector.addElement(new TalkItem(state, finesse,
                    29, finesse.subject().describe(),
                    pos));
        collector.addElement(new TalkItem(state, 91,
                " led ", depth));
        int suitStart = collector.size();
        if (expr instanceof ExpressionNode) {
            describeNode(state, (ExpressionNode) expr, collector, pos, depth,
                    truth, false);
        } else if (expr instanceof ChoiceNode) {
            describeSuitWord(state, (ChoiceNode) expr, collector, pos, depth,
                    truth);
        } else if (expr instanceof HighLowLeader) {
            describeOpening(state, (HighLowLeader) expr, collector, pos, depth,
                    false);
        } else if (expr instanceof DummyCounter) {
            describeTrickSuit(state, (DummyCounter) expr, collector, pos, depth);
        } else if (expr instanceof HighLowDummy) {
            describeSuitName(state, (HighLowDummy) expr, collector, pos, depth);
        }
        collector.addElement(new TalkItem(state, 91, " "
                + trick.ordinal() + " ", depth));
        collector.addElement(new TalkItem(state, trick,
                1, trick.number(), pos));
        collector.addElement(new TalkItem(state, 91,
                " trick", depth));
        bindElements(finesse, collector, suitStart);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, finesse,
                10, state.suffix(), pos));
    }

    private static void describeLeaderOf(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        LeaderOf fact = (LeaderOf) state.first();
        WinnerSource source = fact.winner();
        collector.addElement(new TalkItem(state, 91,
                "the leader of ", depth));
        int sourceStart = collector.size();
        if (source instanceof PairSource) {
            describePairSource(state, (PairSource) source, collector, pos, depth, truth);
        } else if (source instanceof FixedValue) {
            describeFixedValue(state, (FixedValue) source, collector, pos, depth);
        }
        bindElements(fact, collector, sourceStart);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 44,
                state.suffix(), pos));
    }

    private static void describeRelation(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth,
            boolean rhs) {
        Holding first = (Holding) state.first();
        describeSuitLength(state, first, collector, pos, depth, true, truth,
                rhs);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        Annotated second = state.second();
        if (second instanceof PassCall) {
            describeRange(state, (PassCall) second, collector, pos, depth);
        } else if (second instanceof Holding) {
            describeSuitLength(state, (Holding) second, collector, pos, depth,
                    false, truth, rhs);
        } else if (second instanceof ChangeCall) {
            describeCounter(state, (ChangeCall) second, collector, pos, depth,
                    52, truth);
        } else if (second instanceof PowerNode) {
            describeImpliedCount(state, (PowerNode) second, collector, pos,
                    depth, truth);
        } else if (second instanceof Counter) {
            describeCount(state, (Counter) second, collector, pos, depth, truth);
        } else if (second instanceof ManaNode) {
            describeTricksTaken(state, (ManaNode) second, collector, pos, depth,
                    truth);
        } else if (second instanceof EntryCall) {
            describeTrickCount(state, (EntryCall) second, collector, pos, depth);
        } else if (second instanceof DamageNode) {
            describeTrickPass(state, (DamageNode) second, collector, pos, depth,
                    truth);
        } else if (second instanceof CostNode) {
            describeTricksLeft(state, (CostNode) second, collector, pos, depth,
                    truth);
        } else if (second instanceof ColorNode) {
            describeSuits(state, (ColorNode) second, collector, pos, depth, truth);
        } else if (second instanceof EntriesCall) {
            describeEntries(state, (EntriesCall) second, collector, pos, depth,
                    truth);
        } else if (second instanceof StoppersCall) {
            describeLength(state, (StoppersCall) second, collector, pos, depth,
                    truth);
        } else if (second instanceof ValueNode) {
            describeName(state, (ValueNode) second, collector, pos, depth);
        } else {
            collector.addElement(new TalkItem(state, second,
                    2, state.suffix(), pos));
        }
    }

    private static void describeChain(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        LevelCounter fact = (LevelCounter) state.first();
        describeLevel(state, fact, collector, pos, depth, truth);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        Annotated second = state.second();
        if (second instanceof LevelCounter) {
            describeLevel(state, (LevelCounter) second, collector, pos, depth,
                    truth);
        } else {
            collector.addElement(new TalkItem(state, fact,
                    10, state.suffix(), pos));
        }
    }

    private static void describeCountTest(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        HighLowCall first = (HighLowCall) state.first();
        describeNumber(state, first, collector, pos, depth, true, truth);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        Annotated second = state.second();
        collector.addElement(new TalkItem(state, second,
                9, state.suffix(), pos));
    }

    private static void describeOrdering(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth) {
        EntryCall first = (EntryCall) state.first();
        describeTrickCount(state, first, collector, pos, depth);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 44,
                state.suffix(), pos));
    }
}
