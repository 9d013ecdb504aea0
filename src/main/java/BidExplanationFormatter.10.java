import java.util.Vector;

public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {

    private static void addName(TextContext context, ValueNode node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        items.addElement(new TalkItem(context, node, 10, node.getText(), valueStyle));
    }

    private static void describeBid(TextContext context, SubjectNode node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        if (((ClauseNode) ((DisplayState) context).getOwner()).isBidForm()) {
            if (node.getText().startsWith("i")) {
                items.addElement(new TalkItem(context, 91, "an ", textStyle));
            } else {
                items.addElement(new TalkItem(context, 91, "a ", textStyle));
            }
            items.addElement(new TalkItem(context, node, 1, node.getText(), valueStyle));
            if (NumberCheck.isLevelNumber(node.getText())) {
                items.addElement(new TalkItem(context, 91, " level bid", textStyle));
            } else {
                items.addElement(new TalkItem(context, 91, " bid", textStyle));
            }
        } else {
            items.addElement(new TalkItem(context, node, 1, node.getText(), valueStyle));
        }
    }

    private static void describeRange(TextContext context, PassCall node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        if (((DisplayState) context).getOperator() != "is in the range") {
            items.addElement(new TalkItem(context, node, 13, ((DisplayState) context).getValueText(), valueStyle));
        } else {
            items.addElement(new TalkItem(context, node, 14, node.getLowerBound(), valueStyle));
            items.addElement(new TalkItem(context, 91, " to ", textStyle));
            items.addElement(new TalkItem(context, node, 15, node.getUpperBound(), valueStyle));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (bbvnumber)"));
        }
    }

    private static void describeTrick(TextContext context, FixedValue node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        String trickName = node.getTrickName();
        if (trickName != "any") {
            items.addElement(new TalkItem(context, 91, "the ", textStyle));
        }
        items.addElement(new TalkItem(context, node, 1, trickName, valueStyle));
        items.addElement(new TalkItem(context, 91, " trick", textStyle));
    }

    private static void describeCardsBy(TextContext context, CountSource node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        items.addElement(new TalkItem(context, 91, "the number of cards ", textStyle));
        if (summary) {
            items.addElement(new TalkItem(context, node, 1, node.getQualifier(), valueStyle));
        } else {
            items.addElement(new TalkItem(context, node, 2, node.getQualifier(), valueStyle));
        }
        items.addElement(new TalkItem(context, 91, " by ", textStyle));
        items.addElement(new TalkItem(context, node, 29, node.getPlayer().getText(), valueStyle));
        items.addElement(new TalkItem(context, 91, " "));
        if (summary) {
            items.addElement(new TalkItem(context, node, 3, node.getLocation(), valueStyle));
        } else {
            items.addElement(new TalkItem(context, node, 4, node.getLocation(), valueStyle));
        }
        items.addElement(new TalkItem(context, 91, " "));
        CardSelector cardSelector = node.getCardSelector();
        int size = items.size();
        if (cardSelector instanceof SequenceNode) {
            describeHandCard(context, (SequenceNode) cardSelector, items, valueStyle, textStyle, summary);
        } else if (cardSelector instanceof SetNode) {
            describeCardSet(context, (SetNode) cardSelector, items, valueStyle, textStyle);
        } else if (cardSelector instanceof CardWinnerNode) {
            describeCardWinner(context, (CardWinnerNode) cardSelector, items, valueStyle, textStyle, summary);
        } else if (cardSelector instanceof LowestCardPushNode) {
            describeLowestCardPush(context, (LowestCardPushNode) cardSelector, items, valueStyle, textStyle, summary);
        } else if (cardSelector instanceof CardPossessionNode) {
            describeCardPossession(context, (CardPossessionNode) cardSelector, items, valueStyle, textStyle, summary);
        } else if (cardSelector instanceof FinesseNode) {
            describeFinesse(context, (FinesseNode) cardSelector, items, valueStyle, textStyle, summary);
        } else if (cardSelector instanceof CardPreferenceNode) {
            describeCardPreference(context, (CardPreferenceNode) cardSelector, items, valueStyle, textStyle, summary);
        }
        bindElements(node, items, size);
    }

    private static void describeCardCount(TextContext context, CountsNode node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        items.addElement(new TalkItem(context, 91, "the number of ", textStyle));
        String str = node.isPossible() ? "possible" : "discard";
        items.addElement(new TalkItem(context, node, 1, str, valueStyle));
        items.addElement(new TalkItem(context, 91, " cards ", textStyle));
        items.addElement(new TalkItem(context, node, 2, node.getCardType(), valueStyle));
        items.addElement(new TalkItem(context, 91, " in ", textStyle));
        Expression expression = node.getExpression();
        int size = items.size();
        if (expression instanceof ExpressionNode) {
            describeNode(context, (ExpressionNode) expression, items, valueStyle, textStyle, summary, false);
        } else if (expression instanceof ChoiceNode) {
            describeSuitWord(context, (ChoiceNode) expression, items, valueStyle, textStyle, summary);
        } else if (expression instanceof HighLowLeader) {
            describeOpening(context, (HighLowLeader) expression, items, valueStyle, textStyle, false);
        } else if (expression instanceof DummyCounter) {
            describeTrickSuit(context, (DummyCounter) expression, items, valueStyle, textStyle);
        } else if (expression instanceof HighLowDummy) {
            describeSuitName(context, (HighLowDummy) expression, items, valueStyle, textStyle);
        } else if (expression instanceof PartnerSuit) {
            describeSuitBy(context, (PartnerSuit) expression, items, valueStyle, textStyle, summary);
        }
        bindElements(node, items, size);
    }

    private static void describeTimesLed(TextContext context, PairedItem node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        Expression expression = node.getExpression();
        items.addElement(new TalkItem(context, 91, "the number of times ", textStyle));
        int size = items.size();
        if (expression instanceof ExpressionNode) {
            describeNode(context, (ExpressionNode) expression, items, valueStyle, textStyle, summary, false);
        } else if (expression instanceof ChoiceNode) {
            describeSuitWord(context, (ChoiceNode) expression, items, valueStyle, textStyle, summary);
        } else if (expression instanceof HighLowLeader) {
            describeOpening(context, (HighLowLeader) expression, items, valueStyle, textStyle, false);
        } else if (expression instanceof DummyCounter) {
            describeTrickSuit(context, (DummyCounter) expression, items, valueStyle, textStyle);
        } else if (expression instanceof HighLowDummy) {
            describeSuitName(context, (HighLowDummy) expression, items, valueStyle, textStyle);
        } else if (expression instanceof PartnerSuit) {
            describeSuitBy(context, (PartnerSuit) expression, items, valueStyle, textStyle, summary);
        }
        bindElements(node, items, size);
        items.addElement(new TalkItem(context, 91, " was led by ", textStyle));
        items.addElement(new TalkItem(context, node, 29, node.getPlayer().getText(), valueStyle));
    }

    private static void describeTrickCount(TextContext context, EntryCall node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        items.addElement(new TalkItem(context, 91, "the number of tricks ", textStyle));
        items.addElement(new TalkItem(context, node, 1, node.getTrickType(), valueStyle));
    }

    private static void describeLedTrick(TextContext context, PairSource node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        FixedValue trick = node.getTrick();
        Expression expression = node.getExpression();
        int size = items.size();
        items.addElement(new TalkItem(context, 91, "the ", textStyle));
        items.addElement(new TalkItem(context, trick, 1, trick.getTrickName(), valueStyle));
        items.addElement(new TalkItem(context, 91, " trick on which ", textStyle));
        if (expression instanceof ExpressionNode) {
            describeNode(context, (ExpressionNode) expression, items, valueStyle, textStyle, summary, false);
        } else if (expression instanceof ChoiceNode) {
            describeSuitWord(context, (ChoiceNode) expression, items, valueStyle, textStyle, summary);
        } else if (expression instanceof HighLowLeader) {
            describeOpening(context, (HighLowLeader) expression, items, valueStyle, textStyle, false);
        } else if (expression instanceof DummyCounter) {
            describeTrickSuit(context, (DummyCounter) expression, items, valueStyle, textStyle);
        } else if (expression instanceof HighLowDummy) {
            describeSuitName(context, (HighLowDummy) expression, items, valueStyle, textStyle);
        } else if (expression instanceof PartnerSuit) {
            describeSuitBy(context, (PartnerSuit) expression, items, valueStyle, textStyle, summary);
        }
        bindElements(node, items, size);
        items.addElement(new TalkItem(context, 91, " was led", textStyle));
    }

    private static void describeAttribute(Command command, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        CaseExpression caseExpression = command.getCaseExpression();
        items.addElement(new TalkItem(command, caseExpression, 1, caseExpression.getName(), valueStyle));
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        describeAttributeValue(command, caseExpression, items, valueStyle, textStyle, summary);
    }

    private static void describeAttributeValue(Command command, CaseExpression node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        AttributeSpec spec = node.getSpec();
        int size = items.size();
        if (spec instanceof SimpleValue) {
            describeSimpleValue(command, (SimpleValue) spec, items, valueStyle, textStyle);
        } else if (spec instanceof SuitSpec) {
            describeSuitSpec(command, (SuitSpec) spec, items, valueStyle, textStyle, summary);
        } else if (spec instanceof RankSpec) {
            describeRankSpec(command, (RankSpec) spec, items, valueStyle, textStyle, summary);
        }
        bindElements(node, items, size);
    }

    private static void describeSimpleValue(Command command, SimpleValue node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        items.addElement(new TalkItem(command, node, 1, node.getValue(), valueStyle));
    }

    private static void describeSuitSpec(Command command, SuitSpec node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        if (summary) {
            items.addElement(new TalkItem(command, 91, node.getQuantifier(), textStyle));
        } else {
            items.addElement(new TalkItem(command, node, 1, node.getQuantifier(), valueStyle));
        }
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, node, 2, "suits", valueStyle));
        items.addElement(new TalkItem(command, 91, " of ", textStyle));
        items.addElement(new TalkItem(command, node, 3, node.getSuitType(), valueStyle));
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, 91, "to ", textStyle));
        items.addElement(new TalkItem(command, node, 4, node.getLength(), valueStyle));
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, 91, "cards", textStyle));
        String note = node.getNote();
        if (note != "") {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            note = "(" + note + ")";
            if (summary || node.excludesTrump()) {
                items.addElement(new TalkItem(command, 91, note, textStyle));
            } else {
                items.addElement(new TalkItem(command, node, 5, note, valueStyle));
            }
        }
        note = node.getCondition(summary);
        if (note != "") {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            items.addElement(new TalkItem(command, node, 6, note, valueStyle));
        }
        if (!summary && node.excludesTrump()) {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            items.addElement(new TalkItem(command, node, 7, "excluding trump suit", valueStyle));
        }
    }

    private static void describeRankSpec(Command command, RankSpec node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        if (summary) {
            items.addElement(new TalkItem(command, 91, node.getQuantifier(), textStyle));
        } else {
            items.addElement(new TalkItem(command, node, 1, node.getQuantifier(), valueStyle));
        }
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, node, 2, node.getValue(), valueStyle));
        String condition = node.getCondition(summary);
        if (condition != "") {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            items.addElement(new TalkItem(command, node, 3, condition, valueStyle));
        }
    }

    private static void addQuotedName(TextContext context, CollectionNode node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        items.addElement(new TalkItem(context, node, 1, "\"" + node.getText() + "\"", valueStyle + 160));
    }

    private static void describeDistribution(TextContext context, DistributionNode node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        items.addElement(new TalkItem(context, 91, "the ", textStyle));
        items.addElement(new TalkItem(context, 91, "distribution of ", textStyle));
        items.addElement(new TalkItem(context, node, 1, node.getDistributionKind(), valueStyle));
        items.addElement(new TalkItem(context, 91, " "));
        items.addElement(new TalkItem(context, node, 2, node.getCardFilter(), valueStyle));
        items.addElement(new TalkItem(context, 91, " cards ", textStyle));
        items.addElement(new TalkItem(context, node, 3, node.getCardKind(), valueStyle));
        items.addElement(new TalkItem(context, 91, " in ", textStyle));
        Expression expression = node.getExpression();
        int size = items.size();
        if (expression instanceof ExpressionNode) {
            describeNode(context, (ExpressionNode) expression, items, valueStyle, textStyle, summary, false);
        } else if (expression instanceof ChoiceNode) {
            describeSuitWord(context, (ChoiceNode) expression, items, valueStyle, textStyle, summary);
        } else if (expression instanceof HighLowLeader) {
            describeOpening(context, (HighLowLeader) expression, items, valueStyle, textStyle, false);
        } else if (expression instanceof DummyCounter) {
            describeTrickSuit(context, (DummyCounter) expression, items, valueStyle, textStyle);
        } else if (expression instanceof HighLowDummy) {
            describeSuitName(context, (HighLowDummy) expression, items, valueStyle, textStyle);
        } else if (expression instanceof PartnerSuit) {
            describeSuitBy(context, (PartnerSuit) expression, items, valueStyle, textStyle, summary);
        }
        bindElements(node, items, size);
    }

    private static void describeList(TextContext context, DistributionTarget node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        for (int i = 0; i < node.entries.size(); i++) {
            items.addElement(new TalkItem(context, node, i, node.entries.elementAt(i), valueStyle));
            if (i < node.entries.size() - 1) {
                items.addElement(new TalkItem(context, 91, ", ", textStyle));
            }
        }
    }

    private static void describeQuadruple(TextContext context, CountTarget node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        items.addElement(new TalkItem(context, node, 0, node.values[0], valueStyle));
        items.addElement(new TalkItem(context, 91, ", ", textStyle));
        items.addElement(new TalkItem(context, node, 1, node.values[1], valueStyle));
        items.addElement(new TalkItem(context, 91, ", ", textStyle));
        items.addElement(new TalkItem(context, node, 2, node.values[2], valueStyle));
        items.addElement(new TalkItem(context, 91, ", ", textStyle));
        items.addElement(new TalkItem(context, node, 3, node.values[3], valueStyle));
    }

    private static void describeSpacedValue(TextContext context, SpacedValue node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        items.addElement(new TalkItem(context, 91, " "));
        items.addElement(new TalkItem(context, node, 1, node.getWord(), valueStyle));
        items.addElement(new TalkItem(context, 91, " "));
    }

    // Attaches every item added from index start onwards to the given owner.
    private static void bindElements(Annotated owner, Vector<TalkItem> items, int start) {
        for (int i = start; i < items.size(); i++) {
            items.elementAt(i).bindTo(owner);
        }
    }
}
