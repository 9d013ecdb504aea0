import java.util.Vector;

// Private helpers that append the line items for a played card, a void, steps, and pairs of a
// first item with a following one, using the describe helpers of this class.
public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {

    private static void appendPlayedLine(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        PlayedLine pl = (PlayedLine) v.getFirst();
        if (isWest)
            out.addElement(new TalkItem(v, pl, 28, pl.getSubject().getLabel(), bandId));
        else
            out.addElement(new TalkItem(v, pl, 29, pl.getSubject().getLabel(), bandId));
        out.addElement(new TalkItem(v, 91, " played low-high in ", screen));
        Expression p = pl.getExpression();
        int start = out.size();
        if (p instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) p, out, bandId, screen, isWest, false);
        else if (p instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) p, out, bandId, screen, isWest);
        else if (p instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) p, out, bandId, screen, false);
        else if (p instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) p, out, bandId, screen);
        else if (p instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) p, out, bandId, screen);
        else {
            out.addElement(new TalkItem(v, pl, 1, pl.getDescription(), bandId));
            start = out.size();
        }
        bindElements(pl, out, start);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, pl, 10, v.getValueText(), bandId));
    }

    private static void appendShowedVoidLine(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        VoidLine vl = (VoidLine) v.getFirst();
        if (isWest)
            out.addElement(new TalkItem(v, vl, 28, vl.getSubject().getLabel(), bandId));
        else
            out.addElement(new TalkItem(v, vl, 29, vl.getSubject().getLabel(), bandId));
        out.addElement(new TalkItem(v, 91, " showed void in ", screen));
        Expression p = vl.getExpression();
        int start = out.size();
        if (p instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) p, out, bandId, screen, isWest, false);
        else if (p instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) p, out, bandId, screen, isWest);
        else if (p instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) p, out, bandId, screen, false);
        else if (p instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) p, out, bandId, screen);
        else if (p instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) p, out, bandId, screen);
        else {
            out.addElement(new TalkItem(v, vl, 1, vl.getDescription(), bandId));
            start = out.size();
        }
        bindElements(vl, out, start);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, vl, 10, v.getValueText(), bandId));
    }

    private static void appendStepsLine(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        StepsLine sl = (StepsLine) v.getFirst();
        out.addElement(new TalkItem(v, 91, "steps in ", screen));
        int start = out.size();
        describeNamedPlace(v, sl.getTarget(), out, bandId, screen, isWest);
        bindElements(sl, out, start);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, sl, 10, v.getValueText(), bandId));
    }

    private static void appendPairWithOpenFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        describeNode(v, (ExpressionNode) v.getFirst(), out, bandId, screen, isWest, false);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isWest, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isWest);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isWest);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isWest);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isWest);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isWest);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isWest);
        else
            out.addElement(new TalkItem(v, s, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithFramedFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        describeSuitWord(v, (ChoiceNode) v.getFirst(), out, bandId, screen, isWest);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isWest, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isWest);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isWest);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isWest);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isWest);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isWest);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isWest);
        else
            out.addElement(new TalkItem(v, s, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithCompoundFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        DummyCounter dc = (DummyCounter) v.getFirst();
        describeTrickSuit(v, dc, out, bandId, screen);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated wc = v.getSecond();
        if (wc instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) wc, out, bandId, screen, isWest, false);
        else if (wc instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) wc, out, bandId, screen, isWest);
        else if (wc instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) wc, out, bandId, screen);
        else if (wc instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) wc, out, bandId, screen);
        else if (wc instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) wc, out, bandId, screen, isWest);
        else if (wc instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) wc, out, bandId, screen, false);
        else if (wc instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) wc, out, bandId, screen, isWest);
        else if (wc instanceof PairSource)
            describeLedTrick(v, (PairSource) wc, out, bandId, screen, isWest);
        else if (wc instanceof SetNode)
            describeTrick(v, (SetNode) wc, out, bandId, screen);
        else if (wc instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) wc, out, bandId, screen, isWest);
        else if (wc instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) wc, out, bandId, screen, isWest);
        else if (wc instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) wc, out, bandId, screen, isWest);
        else if (wc instanceof PlainNode)
            out.addElement(new TalkItem(v, dc, 10, v.getValueText(), bandId));
        else
            out.addElement(new TalkItem(v, wc, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithSealedFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        HighLowDummy sdn = (HighLowDummy) v.getFirst();
        describeSuitName(v, sdn, out, bandId, screen);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated js = v.getSecond();
        if (js instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) js, out, bandId, screen, isWest, false);
        else if (js instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) js, out, bandId, screen, isWest);
        else if (js instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) js, out, bandId, screen);
        else if (js instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) js, out, bandId, screen);
        else if (js instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) js, out, bandId, screen, isWest);
        else if (js instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) js, out, bandId, screen, false);
        else if (js instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof PairSource)
            describeLedTrick(v, (PairSource) js, out, bandId, screen, isWest);
        else if (js instanceof SetNode)
            describeTrick(v, (SetNode) js, out, bandId, screen);
        else if (js instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) js, out, bandId, screen, isWest);
        else if (js instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) js, out, bandId, screen, isWest);
        else if (js instanceof PlainNode)
            out.addElement(new TalkItem(v, sdn, 10, v.getValueText(), bandId));
        else
            out.addElement(new TalkItem(v, js, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithRecordFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        PartnerSuit ps = (PartnerSuit) v.getFirst();
        describeSuitBy(v, ps, out, bandId, screen, isWest);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated js = v.getSecond();
        if (js instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) js, out, bandId, screen, isWest, false);
        else if (js instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) js, out, bandId, screen, isWest);
        else if (js instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) js, out, bandId, screen);
        else if (js instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) js, out, bandId, screen);
        else if (js instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) js, out, bandId, screen, isWest);
        else if (js instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) js, out, bandId, screen, false);
        else if (js instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof SetNode)
            describeTrick(v, (SetNode) js, out, bandId, screen);
        else if (js instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) js, out, bandId, screen, isWest);
        else if (js instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) js, out, bandId, screen, isWest);
        else if (js instanceof PlainNode)
            out.addElement(new TalkItem(v, ps, 10, v.getValueText(), bandId));
        else
            out.addElement(new TalkItem(v, js, 10, v.getValueText(), bandId));
    }

    private static void appendPairWithLinkFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        describeOpening(v, (HighLowLeader) v.getFirst(), out, bandId, screen, false);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated js = v.getSecond();
        if (js instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) js, out, bandId, screen, isWest, false);
        else if (js instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) js, out, bandId, screen, isWest);
        else if (js instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) js, out, bandId, screen);
        else if (js instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) js, out, bandId, screen);
        else if (js instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) js, out, bandId, screen, isWest);
        else if (js instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) js, out, bandId, screen, false);
        else if (js instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof SetNode)
            describeTrick(v, (SetNode) js, out, bandId, screen);
        else if (js instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) js, out, bandId, screen, isWest);
        else if (js instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) js, out, bandId, screen, isWest);
        else
            out.addElement(new TalkItem(v, js, 10, v.getValueText(), bandId));
    }

    private static void appendPairWithTaggedFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isWest) {
        describeSuitOf(v, (ReferenceNode) v.getFirst(), out, bandId, screen, isWest);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated js = v.getSecond();
        if (js instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) js, out, bandId, screen, isWest, false);
        else if (js instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) js, out, bandId, screen, isWest);
        else if (js instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) js, out, bandId, screen);
        else if (js instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) js, out, bandId, screen);
        else if (js instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) js, out, bandId, screen, isWest);
        else if (js instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) js, out, bandId, screen, false);
        else if (js instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof SetNode)
            describeTrick(v, (SetNode) js, out, bandId, screen);
        else if (js instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) js, out, bandId, screen, isWest);
        else if (js instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) js, out, bandId, screen, isWest);
        else if (js instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) js, out, bandId, screen, isWest);
        else
            out.addElement(new TalkItem(v, js, 10, v.getValueText(), bandId));
    }
}
