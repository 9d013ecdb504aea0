import java.util.Vector;

/**
 * Format the reason for a bid.
 */

public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {

   /**
    * Add a paragraph to the elements describing a number expected in one or
    * more suits.
    */
   private static void describeTricksExpected(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit,
         final boolean describeLow) {

      final ManaNode node = (ManaNode) state.getLeft();
      describeTricksTaken(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      if (AppContext.debug) {
         text.addElement(new TalkItem(" (vxnumxpect)"));
      }
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));

      final Annotated countSource = state.getRight();
      if (countSource instanceof PassCall) {
         final PassCall passCall = (PassCall) countSource;
         describeRange(
               state,
               passCall,
               text,
               width,
               scale);
      }
      else if (countSource instanceof ManaNode) {
         describeTricksTaken(
               state,
               (ManaNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof DamageNode) {
         final DamageNode tricksPass = (DamageNode) countSource;
         describeTrickPass(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof CostNode) {
         final CostNode tricksPass = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ColorNode) {
         describeSuits(
               state,
               (ColorNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof EntryCall) {
         describeTrickCount(
               state,
               (EntryCall) countSource,
               text,
               width,
               scale);
      }
      else if (countSource instanceof Holding) {
         describeSuitLength(
               state,
               (Holding) countSource,
               text,
               width,
               scale,
               false,
               describeSuit,
               describeLow);
      }
      else if (countSource instanceof CountSource) {
         describeCardsBy(
               state,
               (CountSource) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ChangeCall) {
         describeCounter(
               state,
               (ChangeCall) countSource,
               text,
               width,
               scale,
               52,
               describeSuit);
      }
      else if (countSource instanceof PowerNode) {
         final PowerNode powerNode = (PowerNode) countSource;
         describeImpliedCount(
               state,
               powerNode,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof Counter) {
         final Counter counter = (Counter) countSource;
         describeCount(
               state,
               counter,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof HighLowCall) {
         final HighLowCall highLowCall = (HighLowCall) countSource;
         describeNumber(
               state,
               highLowCall,
               text,
               width,
               scale,
               false,
               describeSuit);
      }
      else if (countSource instanceof EntriesCall) {
         final EntriesCall entriesCall = (EntriesCall) countSource;
         describeEntriesCount(
               state,
               entriesCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof StoppersCall) {
         final StoppersCall stoppersCall = (StoppersCall) countSource;
         describeLength(
               state,
               stoppersCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof BlockedCall) {
         final BlockedCall blockedCall = (BlockedCall) countSource;
         describeAttributeCount(
               state,
               blockedCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else {
         text.addElement(new TalkItem("ERROR displaying number of tricks expected " +
               countSource.getText() + " " +
               countSource.getClass().getName(), width));
      }
   }

   /**
    * Describes taking tricks when we might have one or more suits.
    */
   private static void describeTricksTake(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit) {

      final DamageNode node = (DamageNode) state.getLeft();
      describeTrickPass(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));

      final Annotated countSource = state.getRight();
      if (countSource instanceof PassCall) {
         final PassCall passCall = (PassCall) countSource;
         describeRange(
               state,
               passCall,
               text,
               width,
               scale);
      }
      else if (countSource instanceof ManaNode) {
         describeTricksTaken(
               state,
               (ManaNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof DamageNode) {
         final DamageNode tricksPass = (DamageNode) countSource;
         describeTrickPass(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof CostNode) {
         final CostNode tricksPass = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ColorNode) {
         describeSuits(
               state,
               (ColorNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof EntryCall) {
         describeTrickCount(
               state,
               (EntryCall) countSource,
               text,
               width,
               scale);
      }
      else if (countSource instanceof ChangeCall) {
         describeCounter(
               state,
               (ChangeCall) countSource,
               text,
               width,
               scale,
               52,
               describeSuit);
      }
      else if (countSource instanceof PowerNode) {
         final PowerNode powerNode = (PowerNode) countSource;
         describeImpliedCount(
               state,
               powerNode,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof Counter) {
         final Counter counter = (Counter) countSource;
         describeCount(
               state,
               counter,
               text,
               width,
               scale,
               describeSuit);
      }
      else {
         text.addElement(new TalkItem("ERROR displaying tricks take " +
               countSource.getText() + " " +
               countSource.getClass().getName(), width));
      }
   }

   /**
    * Describes the number of tricks left.
    */
   private static void describeTricksLeft(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit,
         final boolean describeLow) {

      final CostNode node = (CostNode) state.getLeft();
      describeTricksLeftCount(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));

      final Annotated countSource = state.getRight();
      if (countSource instanceof PassCall) {
         final PassCall passCall = (PassCall) countSource;
         describeRange(
               state,
               passCall,
               text,
               width,
               scale);
      }
      else if (countSource instanceof ManaNode) {
         describeTricksTaken(
               state,
               (ManaNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof DamageNode) {
         final DamageNode tricksPass = (DamageNode) countSource;
         describeTrickPass(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof CostNode) {
         final CostNode tricksPass = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ColorNode) {
         describeSuits(
               state,
               (ColorNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ChangeCall) {
         describeCounter(
               state,
               (ChangeCall) countSource,
               text,
               width,
               scale,
               52,
               describeSuit);
      }
      else if (countSource instanceof PowerNode) {
         final PowerNode powerNode = (PowerNode) countSource;
         describeImpliedCount(
               state,
               powerNode,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof Counter) {
         final Counter counter = (Counter) countSource;
         describeCount(
               state,
               counter,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof CountSource) {
         describeCardsBy(
               state,
               (CountSource) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof Holding) {
         describeSuitLength(
               state,
               (Holding) countSource,
               text,
               width,
               scale,
               true,
               describeSuit,
               describeLow);
      }
      else if (countSource instanceof EntryCall) {
         describeTrickCount(
               state,
               (EntryCall) countSource,
               text,
               width,
               scale);
      }
      else if (countSource instanceof HighLowCall) {
         final HighLowCall highLowCall = (HighLowCall) countSource;
         describeNumber(
               state,
               highLowCall,
               text,
               width,
               scale,
               false,
               describeSuit);
      }
      else if (countSource instanceof EntriesCall) {
         final EntriesCall entriesCall = (EntriesCall) countSource;
         describeEntriesCount(
               state,
               entriesCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof StoppersCall) {
         final StoppersCall stoppersCall = (StoppersCall) countSource;
         describeLength(
               state,
               stoppersCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof BlockedCall) {
         final BlockedCall blockedCall = (BlockedCall) countSource;
         describeAttributeCount(
               state,
               blockedCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else {
         text.addElement(new TalkItem("ERROR displaying tricks left " +
               countSource.getText() + " " +
               countSource.getClass().getName(), width));
      }
   }

   /**
    * Describe a number order.
    */
   private static void describeNumberOrder(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int indent,
         final int width,
         final boolean describeSuit) {

      final ColorNode node = (ColorNode) state.getLeft();
      describeSuits(
            state,
            node,
            text,
            indent,
            width,
            describeSuit);
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), indent));
      text.addElement(new TalkItem(state, 91, " "));

      final Annotated countSource = state.getRight();
      if (countSource instanceof PassCall) {
         final PassCall passCall = (PassCall) countSource;
         describeRange(
               state,
               passCall,
               text,
               indent,
               width);
      }
      else if (countSource instanceof ManaNode) {
         describeTricksTaken(
               state,
               (ManaNode) countSource,
               text,
               indent,
               width,
               describeSuit);
      }
      else if (countSource instanceof DamageNode) {
         final DamageNode tricksPass = (DamageNode) countSource;
         describeTrickPass(
               state,
               tricksPass,
               text,
               indent,
               width,
               describeSuit);
      }
      else if (countSource instanceof CostNode) {
         final CostNode tricksPass = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksPass,
               text,
               indent,
               width,
               describeSuit);
      }
      else if (countSource instanceof ColorNode) {
         describeSuits(
               state,
               (ColorNode) countSource,
               text,
               indent,
               width,
               describeSuit);
      }
      else if (countSource instanceof ChangeCall) {
         describeCounter(
               state,
               (ChangeCall) countSource,
               text,
               indent,
               width,
               52,
               describeSuit);
      }
      else if (countSource instanceof PowerNode) {
         final PowerNode powerNode = (PowerNode) countSource;
         describeImpliedCount(
               state,
               powerNode,
               text,
               indent,
               width,
               describeSuit);
      }
      else if (countSource instanceof Counter) {
         final Counter counter = (Counter) countSource;
         describeCount(
               state,
               counter,
               text,
               indent,
               width,
               describeSuit);
      }
      else {
         text.addElement(new TalkItem("ERROR displaying numb order " +
               countSource.getText() + " " +
               countSource.getClass().getName(), indent));
      }
   }

   /**
    * Describes the number of entries needed.
    */
   private static void describeEntriesNeeded(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit,
         final boolean describeLow) {

      final EntriesCall node = (EntriesCall) state.getLeft();
      describeEntriesCount(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      if (AppContext.debug) {
         text.addElement(new TalkItem(" (vxnumentry)"));
      }
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));

      final Annotated countSource = state.getRight();
      if (countSource instanceof PassCall) {
         final PassCall passCall = (PassCall) countSource;
         describeRange(
               state,
               passCall,
               text,
               width,
               scale);
      }
      else if (countSource instanceof ChangeCall) {
         describeCounter(
               state,
               (ChangeCall) countSource,
               text,
               width,
               scale,
               52,
               describeSuit);
      }
      else if (countSource instanceof EntriesCall) {
         final EntriesCall entriesCall = (EntriesCall) countSource;
         describeEntriesCount(
               state,
               entriesCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ManaNode) {
         describeTricksTaken(
               state,
               (ManaNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof DamageNode) {
         final DamageNode tricksPass = (DamageNode) countSource;
         describeTrickPass(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof CostNode) {
         final CostNode tricksPass = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ColorNode) {
         describeSuits(
               state,
               (ColorNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof Holding) {
         describeSuitLength(
               state,
               (Holding) countSource,
               text,
               width,
               scale,
               false,
               describeSuit,
               describeLow);
      }
      else if (countSource instanceof EntryCall) {
         describeTrickCount(
               state,
               (EntryCall) countSource,
               text,
               width,
               scale);
      }
      else if (countSource instanceof BlockedCall) {
         final BlockedCall blockedCall = (BlockedCall) countSource;
         describeAttributeCount(
               state,
               blockedCall,
               text,
               width,
               scale,
               describeSuit);
      }
      else {
         text.addElement(new TalkItem("ERROR displaying number of entries needed " +
               countSource.getText() + " " +
               countSource.getClass().getName(), width));
      }
   }

   /**
    * Describes making an entry.
    */
   private static void describeMakeEntry(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean canRun) {

      final MakeEntryAction node = (MakeEntryAction) state.getLeft();
      describeCreate(
            state,
            node,
            text,
            width,
            scale,
            canRun);
      if (AppContext.debug) {
         text.addElement(new TalkItem(" (vxmakentry)"));
      }
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, state.getRight(), 9, state.getRightText(), width));
   }

   /**
    * Describes a stopper.
    */
   private static void describeStopper(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit) {

      final StopperAction node = (StopperAction) state.getLeft();
      describeStopperAction(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      if (AppContext.debug) {
         text.addElement(new TalkItem(" (vxstopper)"));
      }
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, state.getRight(), 9, state.getRightText(), width));
   }

   /**
    * Describes the number of stoppers needed.
    */
   private static void describeStoppersNeeded(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit,
         final boolean describeLow) {

      final StoppersCall node = (StoppersCall) state.getLeft();
      describeLength(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      if (AppContext.debug) {
         text.addElement(new TalkItem(" (vxnumstopr)"));
      }
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));

      final Annotated countSource = state.getRight();
      if (countSource instanceof PassCall) {
         final PassCall passCall = (PassCall) countSource;
         describeRange(
               state,
               passCall,
               text,
               width,
               scale);
      }
      else if (countSource instanceof ChangeCall) {
         describeCounter(
               state,
               (ChangeCall) countSource,
               text,
               width,
               scale,
               52,
               describeSuit);
      }
      else if (countSource instanceof ManaNode) {
         describeTricksTaken(
               state,
               (ManaNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof DamageNode) {
         final DamageNode tricksPass = (DamageNode) countSource;
         describeTrickPass(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof CostNode) {
         final CostNode tricksPass = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksPass,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof ColorNode) {
         describeSuits(
               state,
               (ColorNode) countSource,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (countSource instanceof Holding) {
         describeSuitLength(
               state,
               (Holding) countSource,
               text,
               width,
               scale,
               false,
               describeSuit,
               describeLow);
      }
      else if (countSource instanceof EntryCall) {
         describeTrickCount(
               state,
               (EntryCall) countSource,
               text,
               width,
               scale);
      }
      else {
         text.addElement(new TalkItem("ERROR displaying number of stoppers needed " +
               countSource.getText() + " " +
               countSource.getClass().getName(), width));
      }
   }

   /**
    * Describes a blocked condition.
    */
   private static void describeBlocked(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit) {

      final BlockedAction node = (BlockedAction) state.getLeft();
      describeBlockedAction(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      if (AppContext.debug) {
         text.addElement(new TalkItem(" (vxblocked)"));
      }
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, state.getRight(), 9, state.getRightText(), width));
   }

   /**
    * Describe an opening bid.
    */
   private static void describeOpeningBid(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit) {

      final OpeningBidAction node = (OpeningBidAction) state.getLeft();
      if (describeSuit) {
         text.addElement(new TalkItem(state, node, 28, node.getPlayer().getText(), width));
      }
      else {
         text.addElement(new TalkItem(state, node, 29, node.getPlayer().getText(), width));
      }
      text.addElement(new TalkItem(state, 91, " opened the bidding", scale));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, node, 10, state.getRightText(), width));
   }

   /**
    * Describes an overcall.
    */
   private static void describeOvercall(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit) {

      final OvercallAction node = (OvercallAction) state.getLeft();
      if (describeSuit) {
         text.addElement(new TalkItem(state, node, 28, node.getPlayer().getText(), width));
      }
      else {
         text.addElement(new TalkItem(state, node, 29, node.getPlayer().getText(), width));
      }
      text.addElement(new TalkItem(state, 91, " overcalled", scale));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, node, 10, state.getRightText(), width));
   }

   /**
    * Describe a pass on opening bid note.
    */
   private static void describePassOpening(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit) {

      final PassOpeningAction node = (PassOpeningAction) state.getLeft();
      if (describeSuit) {
         text.addElement(new TalkItem(state, node, 28, node.getPlayer().getText(), width));
      }
      else {
         text.addElement(new TalkItem(state, node, 29, node.getPlayer().getText(), width));
      }
      text.addElement(new TalkItem(state, 91, " passed on opening bid", scale));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, node, 10, state.getRightText(), width));
   }

   /**
    * Describe a high-low play in a suit.
    */
   private static void describeHighLow(
         final DisplayState state,
         final Vector<TalkItem> text,
         final int width,
         final int scale,
         final boolean describeSuit) {

      final HighLowAction node = (HighLowAction) state.getLeft();
      if (describeSuit) {
         text.addElement(new TalkItem(state, node, 28, node.getPlayer().getText(), width));
      }
      else {
         text.addElement(new TalkItem(state, node, 29, node.getPlayer().getText(), width));
      }
      text.addElement(new TalkItem(state, 91, " played high-low in ", scale));
      Expression exp = node.getSuitExpression();
      int start = text.size();
      if (exp instanceof ExpressionNode) {
         describeNode(
               state,
               (ExpressionNode) exp,
               text,
               width,
               scale,
               describeSuit,
               false);
      }
      else if (exp instanceof ChoiceNode) {
         describeSuitWord(
               state,
               (ChoiceNode) exp,
               text,
               width,
               scale,
               describeSuit);
      }
      else if (exp instanceof HighLowLeader) {
         describeOpening(
               state,
               (HighLowLeader) exp,
               text,
               width,
               scale,
               false);
      }
      else if (exp instanceof DummyCounter) {
         describeTrickSuit(
               state,
               (DummyCounter) exp,
               text,
               width,
               scale);
      }
      else if (exp instanceof HighLowDummy) {
         describeSuitName(
               state,
               (HighLowDummy) exp,
               text,
               width,
               scale);
      }
      else {
         text.addElement(new TalkItem(state, node, 1, node.getSuitText(), width));
         start = text.size();
      }

      bindElements(node, text, start);
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, node, 10, state.getRightText(), width));
   }

}
