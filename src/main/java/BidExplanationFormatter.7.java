import java.util.Vector;

public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {

    private static void describeStepBid(TextContext ctx, AlternateNode alt,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        items.addElement(new TalkItem(ctx, 91, "a ", bn));
        if (un)
            items
                    .addElement(new TalkItem(ctx, alt, 1, alt.getText(), len));
        else
            items
                    .addElement(new TalkItem(ctx, alt, 2, alt.getText(), len));
        items.addElement(new TalkItem(ctx, 91, " step bid", bn));
    }

    private static void describeWrappedItem(TextContext ctx, WrappedItem wrapper,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        int n = items.size();
        describeNamedPlace(ctx, wrapper.getLevelSuit(), items, len, bn, un);
        bindElements(wrapper, items, n);
    }

    private static void describeCardPreference(TextContext ctx, CardPreference pref,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        if (ctx instanceof HighLowLeader) {
            if (un)
                items.addElement(new TalkItem(ctx, pref, 1, pref.getText(), len));
            else
                items.addElement(new TalkItem(ctx, pref, 2, pref.getText(), len));
        } else {
            if (un)
                items.addElement(new TalkItem(ctx, pref, 1, pref.getText(), len));
            else
                items.addElement(new TalkItem(ctx, pref, 2, pref.getText(), len));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcardpref)"));
        }
    }

    private static void describeHandCard(TextContext ctx, SequenceNode card, Vector<TalkItem> items,
            int len, int bn, boolean un) {
        if (!(ctx instanceof HighLowLeader)) {
            if (card.isDefinite()) {
                items.addElement(new TalkItem(ctx, 91, "the "));
            } else if (card.getPlayerName() != "") {
                if (un)
                    items
                            .addElement(new TalkItem(ctx, card, 28, card
                                    .getPlayerName(), len));
                else
                    items
                            .addElement(new TalkItem(ctx, card, 29, card
                                    .getPlayerName(), len));
                items.addElement(new TalkItem(ctx, 91, " "));
            }
        }

        if (un && ctx instanceof HighLowLeader)
            items.addElement(new TalkItem(ctx, card, 4, card.getCardValue(), len));
        else
            items.addElement(new TalkItem(ctx, card, 5, card.getCardValue(), len));
        ValueNode value = card.getValue();
        if (value instanceof ConstantNode) {
            items.addElement(new TalkItem(ctx, 91, " "));
            items.addElement(new TalkItem(ctx, card, 6, value.getValueText(), len));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + value.getClass().getName() + ")"));
        }

        items.addElement(new TalkItem(ctx, 91, " " + card.getOperator() + " ", bn));
        Expression expr = card.getExpression();
        int n = items.size();
        if (expr instanceof ExpressionNode)
            describeNode(ctx, (ExpressionNode) expr, items, len, bn, un, false);
        else if (expr instanceof ChoiceNode)
            describeSuitWord(ctx, (ChoiceNode) expr, items, len, bn, un);
        else if (expr instanceof OpeningNode)
            describeOpening(ctx, (OpeningNode) expr, items, len, bn, false);
        else if (expr instanceof TrickSuitNode)
            describeTrickSuit(ctx, (TrickSuitNode) expr, items, len, bn);
        else if (expr instanceof HighLowDummy)
            describeSuitName(ctx, (HighLowDummy) expr, items, len, bn);
        bindElements(card, items, n);
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcardhand)"));
        }
    }

    private static void describeCardWinner(TextContext ctx, CardWinner winner,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        String name = winner.getPlayerName();
        if (ctx instanceof HighLowLeader) {
            items.addElement(new TalkItem(ctx, 91, name));
        } else {
            if (un)
                items.addElement(new TalkItem(ctx, winner, 1, name, len));
            else
                items.addElement(new TalkItem(ctx, winner, 2, name, len));
        }
        items.addElement(new TalkItem(ctx, 91, " "));
        items.addElement(new TalkItem(ctx, winner, 3, winner.getSuitName(), len));
        items.addElement(new TalkItem(ctx, 91, " "));

        Expression expr = winner.getExpression();
        int n = items.size();
        if (expr instanceof ExpressionNode)
            describeNode(ctx, (ExpressionNode) expr, items, len, bn, un, false);
        else if (expr instanceof ChoiceNode)
            describeSuitWord(ctx, (ChoiceNode) expr, items, len, bn, un);
        else if (expr instanceof OpeningNode)
            describeOpening(ctx, (OpeningNode) expr, items, len, bn, false);
        else if (expr instanceof TrickSuitNode)
            describeTrickSuit(ctx, (TrickSuitNode) expr, items, len, bn);
        else if (expr instanceof HighLowDummy)
            describeSuitName(ctx, (HighLowDummy) expr, items, len, bn);
        else if (expr instanceof PartnerSuit)
            describeSuitBy(ctx, (PartnerSuit) expr, items, len, bn, un);
        bindElements(winner, items, n);
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcardwinr)"));
        }
    }

    private static void describeLowestCardPush(TextContext ctx, LowestCardPush push,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        String name = push.getPlayerName();
        if (ctx instanceof HighLowLeader) {
            items.addElement(new TalkItem(ctx, 91, name, bn));
        } else {
            if (un)
                items.addElement(new TalkItem(ctx, push, 1, name, len));
            else
                items.addElement(new TalkItem(ctx, push, 2, name, len));
        }
        items.addElement(new TalkItem(ctx, 91, " lowest card to push ", bn));
        String card = push.getLowestCard();
        if (ctx instanceof HighLowLeader) {
            items.addElement(new TalkItem(ctx, 91, card, bn));
        } else {
            if (un)
                items.addElement(new TalkItem(ctx, push, 4, card, len));
            else
                items.addElement(new TalkItem(ctx, push, 5, card, len));
        }
        items.addElement(new TalkItem(ctx, 91, " "));
        items.addElement(new TalkItem(ctx, push, 3, push.getCount(), len));
        items.addElement(new TalkItem(ctx, 91, " card in ", bn));

        Expression expr = push.getExpression();
        int n = items.size();
        if (expr instanceof ExpressionNode)
            describeNode(ctx, (ExpressionNode) expr, items, len, bn, un, false);
        else if (expr instanceof ChoiceNode)
            describeSuitWord(ctx, (ChoiceNode) expr, items, len, bn, un);
        else if (expr instanceof OpeningNode)
            describeOpening(ctx, (OpeningNode) expr, items, len, bn, false);
        else if (expr instanceof TrickSuitNode)
            describeTrickSuit(ctx, (TrickSuitNode) expr, items, len, bn);
        else if (expr instanceof HighLowDummy)
            describeSuitName(ctx, (HighLowDummy) expr, items, len, bn);
        else if (expr instanceof PartnerSuit)
            describeSuitBy(ctx, (PartnerSuit) expr, items, len, bn, un);
        bindElements(push, items, n);
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcardpush)"));
        }
    }

    private static void describeTrick(TextContext ctx, SetNode set, Vector<TalkItem> items,
            int len, int bn) {
        TrickCard trick = set.getTrickCard();
        FixedValue value = set.getFixedValue();
        String word = trick.getText();
        int n = items.size();
        if (Operators.matches(word, trickSuitWord))
            items.addElement(new TalkItem(ctx, 91, "the ", bn));
        items.addElement(new TalkItem(ctx, trick, 1, word, len));
        items.addElement(new TalkItem(ctx, 91, " " + value.getOperator() + " ",
                bn));
        items.addElement(new TalkItem(ctx, value, 1, value.getValueText(), len));
        items.addElement(new TalkItem(ctx, 91, " trick", bn));
        bindElements(set, items, n);
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcardtrik)"));
        }
    }

    private static void describeFinesse(TextContext ctx, Finesse finesse, Vector<TalkItem> items,
            int len, int bn, boolean un) {
        String name = finesse.getPlayerName();
        if (ctx instanceof HighLowLeader) {
            items.addElement(new TalkItem(ctx, 91, name));
        } else {
            if (un)
                items.addElement(new TalkItem(ctx, finesse, 1, name, len));
            else
                items.addElement(new TalkItem(ctx, finesse, 2, name, len));
        }
        items.addElement(new TalkItem(ctx, 91, " type ", bn));
        items.addElement(new TalkItem(ctx, finesse, 3, finesse
                .getFinesseType(), len));
        items.addElement(new TalkItem(ctx, 91, " "));
        items.addElement(new TalkItem(ctx, finesse, 4, finesse.getSuitText(),
                len));
        items.addElement(new TalkItem(ctx, 91, " "));
        items.addElement(new TalkItem(ctx, finesse, 5, finesse.getRank(), len));
        items.addElement(new TalkItem(ctx, 91, " card in ", bn));

        Expression expr = finesse.getExpression();
        int n = items.size();
        if (expr instanceof ExpressionNode)
            describeNode(ctx, (ExpressionNode) expr, items, len, bn, un, false);
        else if (expr instanceof ChoiceNode)
            describeSuitWord(ctx, (ChoiceNode) expr, items, len, bn, un);
        else if (expr instanceof OpeningNode)
            describeOpening(ctx, (OpeningNode) expr, items, len, bn, false);
        else if (expr instanceof TrickSuitNode)
            describeTrickSuit(ctx, (TrickSuitNode) expr, items, len, bn);
        else if (expr instanceof HighLowDummy)
            describeSuitName(ctx, (HighLowDummy) expr, items, len, bn);
        else if (expr instanceof PartnerSuit)
            describeSuitBy(ctx, (PartnerSuit) expr, items, len, bn, un);
        bindElements(finesse, items, n);
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcardfins)"));
        }
    }

    private static void describeCardPossession(TextContext ctx, CardPossession card,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        if (un)
            items.addElement(new TalkItem(ctx, card, 28, card.getCardName(), len));
        else
            items.addElement(new TalkItem(ctx, card, 29, card.getCardName(), len));
        items.addElement(new TalkItem(ctx, 91, " card from the ", bn));
        items.addElement(new TalkItem(ctx, card, 1, card.getSuit(), len));
        items.addElement(new TalkItem(ctx, 91, " "));
        items.addElement(new TalkItem(ctx, card, 2, card.getTrick(), len));
        items.addElement(new TalkItem(ctx, 91, " trick in ", bn));

        Expression expr = card.getExpression();
        int n = items.size();
        if (expr instanceof ExpressionNode)
            describeNode(ctx, (ExpressionNode) expr, items, len, bn, un, false);
        else if (expr instanceof ChoiceNode)
            describeSuitWord(ctx, (ChoiceNode) expr, items, len, bn, un);
        else if (expr instanceof OpeningNode)
            describeOpening(ctx, (OpeningNode) expr, items, len, bn, false);
        else if (expr instanceof TrickSuitNode)
            describeTrickSuit(ctx, (TrickSuitNode) expr, items, len, bn);
        else if (expr instanceof HighLowDummy)
            describeSuitName(ctx, (HighLowDummy) expr, items, len, bn);
        else if (expr instanceof PartnerSuit)
            describeSuitBy(ctx, (PartnerSuit) expr, items, len, bn, un);
        else if (expr instanceof TargetSpec)
            describeSuitAttribute(ctx, (TargetSpec) expr, items, len, bn, un);
        bindElements(card, items, n);

        items.addElement(new TalkItem(ctx, 91, " if ", bn));
        if (un)
            items.addElement(new TalkItem(ctx, card, 30, card.getPosition(), len));
        else
            items.addElement(new TalkItem(ctx, card, 31, card.getPosition(), len));
        if (card.isLead())
            items.addElement(new TalkItem(ctx, 91, " lead", bn));
        else
            items.addElement(new TalkItem(ctx, 91, " leads", bn));
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcardposs)"));
        }
    }

    private static void describeTrickWinner(TextContext ctx, TrickWinner win,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        items.addElement(new TalkItem(ctx, 91, "winner of ", bn));
        items.addElement(new TalkItem(ctx, win, 1, win.getSuit(), len));
        items.addElement(new TalkItem(ctx, 91, " "));
        items.addElement(new TalkItem(ctx, win, 2, win.getTrick(), len));
        items.addElement(new TalkItem(ctx, 91, " trick in ", bn));

        Expression expr = win.getExpression();
        int n = items.size();
        if (expr instanceof ExpressionNode)
            describeNode(ctx, (ExpressionNode) expr, items, len, bn, un, false);
        else if (expr instanceof ChoiceNode)
            describeSuitWord(ctx, (ChoiceNode) expr, items, len, bn, un);
        else if (expr instanceof OpeningNode)
            describeOpening(ctx, (OpeningNode) expr, items, len, bn, false);
        else if (expr instanceof TrickSuitNode)
            describeTrickSuit(ctx, (TrickSuitNode) expr, items, len, bn);
        else if (expr instanceof HighLowDummy)
            describeSuitName(ctx, (HighLowDummy) expr, items, len, bn);
        else if (expr instanceof PartnerSuit)
            describeSuitBy(ctx, (PartnerSuit) expr, items, len, bn, un);
        bindElements(win, items, n);

        items.addElement(new TalkItem(ctx, 91, " if ", bn));
        if (un)
            items.addElement(new TalkItem(ctx, win, 28, win.getPosition(), len));
        else
            items.addElement(new TalkItem(ctx, win, 29, win.getPosition(), len));
        if (win.isLead())
            items.addElement(new TalkItem(ctx, 91, " lead", bn));
        else
            items.addElement(new TalkItem(ctx, 91, " leads", bn));
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxtrixwinr)"));
        }
    }

    private static void describeCounter(TextContext ctx, ChangeCall counter, Vector<TalkItem> items,
            int st, int bn, int len, boolean un) {
        items.addElement(new TalkItem(ctx, counter, len,
                "\"" + counter.getCounterName() + "\"", st));

        Expression expr = counter.getExpression();
        if (expr != null) {
            int n = items.size();
            items.addElement(new TalkItem(ctx, 91, " " + counter.getOperator()
                    + " ", bn));
            if (expr instanceof ExpressionNode)
                describeNode(ctx, (ExpressionNode) expr, items, st, bn, un, false);
            else if (expr instanceof ChoiceNode)
                describeSuitWord(ctx, (ChoiceNode) expr, items, st, bn, un);
            else if (expr instanceof OpeningNode)
                describeOpening(ctx, (OpeningNode) expr, items, st, bn, false);
            else if (expr instanceof TrickSuitNode)
                describeTrickSuit(ctx, (TrickSuitNode) expr, items, st, bn);
            else if (expr instanceof HighLowDummy)
                describeSuitName(ctx, (HighLowDummy) expr, items, st, bn);
            else {
                items.addElement(
                        new TalkItem("ERROR displaying the suit of a counter "
                                + expr.getText(), st));
                // the error text is left out of the binding
                n = items.size();
            }

            bindElements(counter, items, n);
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (vxcounter)"));
        }
    }

    private static void describeImpliedCount(TextContext ctx, PowerNode counter,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        String name = counter.getName();
        if (un) {
            items.addElement(new TalkItem(ctx, counter, 1, name, len));
        } else {
            items.addElement(new TalkItem(ctx, counter, 2, name, len));
        }
        items.addElement(new TalkItem(ctx, 91, " count ", bn));
        items.addElement(new TalkItem(ctx, counter, 29, counter.getCount().getText(), len));
        items.addElement(new TalkItem(ctx, 91, " implied in ", bn));
        items.addElement(new TalkItem(ctx, counter, 3, "\"" + counter.getOwner() + "\"", len));

        Expression expr = counter.getExpression();
        if (expr != null) {
            int n = items.size();
            items.addElement(new TalkItem(ctx, 91, " of ", bn));

            if (expr instanceof ExpressionNode)
                describeNode(ctx, (ExpressionNode) expr, items, len, bn, un, false);
            else if (expr instanceof ChoiceNode)
                describeSuitWord(ctx, (ChoiceNode) expr, items, len, bn, un);
            else if (expr instanceof OpeningNode)
                describeOpening(ctx, (OpeningNode) expr, items, len, bn, false);
            else if (expr instanceof TrickSuitNode)
                describeTrickSuit(ctx, (TrickSuitNode) expr, items, len, bn);
            else if (expr instanceof HighLowDummy)
                describeSuitName(ctx, (HighLowDummy) expr, items, len, bn);
            else {
                items.addElement(new TalkItem(
                        "ERROR displaying the suit of a counter of another player" +
                                expr.getText(), len));
                n = items.size();
            }

            bindElements(counter, items, n);
        }
    }

}
