/*
 * Builds English-like explanations of bidding and play rules as a Vector of TalkItem tokens, each
 * carrying a numeric kind code, a position value and usually the node it came from. The public
 * entry points store the GameState in the static context field, then choose a describer by testing
 * a node's runtime type in an instanceof chain. Describers append words, kind 91 connecting text
 * and nested phrases in reading order. After a nested phrase, bindElements attaches every token
 * added since a saved index to the owning node. Helpers that need vocabulary, wording, pronouns or
 * default names read context, so an entry point that sets it must run first.
 */
import java.util.Vector;

/**
 * Every member is static and the only state is the shared context field, so callers use the class
 * through its static methods and never need an instance.
 */
public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {
	/**
	 * Shared by all callers. describeStep, describeRequest, describeCounterSuit and describeRule
	 * overwrite it on entry, and helpers read context.vocabulary, context.wording, context.names
	 * and context.pronouns from it. Being static, one value serves every thread, so the most
	 * recent entry-point call decides what the helpers see. Public methods that do not set it,
	 * such as addCardTokens, describeTarget and describeCategory, rely on an earlier entry call
	 * before they reach a helper that reads it.
	 */
	public static GameState context;

	/**
	 * Writes one condition. The runtime type of display.getSource() picks the describer, and the
	 * first matching instanceof test wins, so moving a test changes how a node that is an instance
	 * of several listed types is handled. The chosen describer reads its operands through the
	 * display state's own accessors. contextKey and globalOffset become the two int position
	 * arguments, which describers mostly use for node-linked tokens and for kind 91 text
	 * respectively. isLabel picks between paired kind codes, and isSelected reaches only the
	 * describers that take it.
	 */
	public static void describeStep(
			GameState context,
			DisplayState display,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		// Stored before dispatch because describers such as addPlayingRoleTokens, describeLeftOut
		// and describeTricksTaken read wording and names from this static field rather than from a
		// parameter.
		BidExplanationFormatter.context = context;

		// Index of the first token this call adds. flagFirstValued begins its search here, so
		// tokens written by earlier conditions in the same log are never pinned by this call.
		int baseCount = tokenLog.size();
		Annotated tree = display.getSource();
		// Read only by the debug line after dispatch, which prints this node's class name next to
		// the source's.
		Annotated sibling = display.getOther();

		// CountRefNode is tested first; addCountTokens writes the state's count value as a single
		// token at contextKey + 160, with a kind chosen by isLabel and by whether the state is
		// empty.
		if (tree instanceof CountRefNode) {
			addCountTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ClauseNode) {
			addRelationTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof EntryNode) {
			addEntryTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof CompoundNode) {
			addCompoundTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PreferenceNode) {
			addPrefCardTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof SequenceNode) {
			addHandCardTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof WinnerCardNode) {
			addWinnerCardTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof WinnerPairNode) {
			addWinnerPairTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof SetNode) {
			addTrickCardTokens(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof FinesseNode) {
			describeFinesse(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof CardPossessionNode) {
			describePossibleTrick(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ChangeCall) {
			describeComparison(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof PowerNode) {
			describeComparison(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof Counter) {
			describeComparison(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof SuitLengthNode) {
			describeSuitLength(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof ImpliedHoldingNode) {
			describeImpliedHolding(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof LedTrickNode) {
			describeLedTrick(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof LeaderNode) {
			describeLeaderOf(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof Holding) {
			describeRelation(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof LevelCounter) {
			describeChain(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof HighLowCall) {
			describeCountTest(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof EntryCall) {
			describeOrdering(display, tokenLog, contextKey, globalOffset);
		} else if (tree instanceof ManaNode) {
			describeTricksExpected(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof DamageNode) {
			describeTricksTake(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof CostNode) {
			describeTricksLeft(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof ColorNode) {
			describeNumberOrder(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof EntriesCall) {
			describeEntriesNeeded(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof MakeEntryAction) {
			describeMakeEntry(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof StopperAction) {
			describeStopper(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof StoppersCall) {
			describeStoppersNeeded(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof BlockedAction) {
			describeBlocked(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof OpeningBidAction) {
			describeOpeningBid(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof OvercallAction) {
			describeOvercall(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PassOpeningAction) {
			describePassOpening(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof HighLowAction) {
			describeHighLow(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PlayedNode) {
			appendPlayedLine(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ShowedVoidNode) {
			appendShowedVoidLine(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof StepsNode) {
			appendStepsLine(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ExpressionNode) {
			appendPairWithNodeFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ChoiceNode) {
			appendPairWithSuitWordFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof DummyCounter) {
			appendPairWithTrickSuitFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof HighLowDummy) {
			appendPairWithSuitNameFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PartnerSuit) {
			appendPairWithSuitByFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof HighLowLeader) {
			appendPairWithOpeningFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ReferenceNode) {
			appendPairWithSuitOfFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ActorType) {
			describeSuitVariableAttribute(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof BlockedCall) {
			describeAttributeCountRelation(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof TargetSpec) {
			describeSuitAttributeRelation(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof TargetSelector) {
			describeOnTarget(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PlayerGroup) {
			describeVulnerability(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof LeftOutItem) {
			describeLeftOut(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof WinnerClause) {
			describeWinnerOf(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof LeadCountNode) {
			describeLeadCount(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PairSource) {
			describePairing(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PairedItem) {
			describeSingleItem(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof CountSource) {
			describeCardCount(display, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (tree instanceof VariableItem) {
			describeUsingAction(display, tokenLog, contextKey, globalOffset);
		} else if (tree instanceof AssignmentNode) {
			describeAssignment(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof CollectionNode) {
			describeTwoOperands(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof DistributionNode) {
			describeDistributionSequence(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof CountsNode) {
			describeCardCounts(display, tokenLog, contextKey, globalOffset, isLabel);
		} else {
			describeDisplay(display, tokenLog, contextKey, globalOffset);
		}

		// Text-only tokens are linked to no node. This one shows the Java class names of the
		// source and other operands when AppContext.debugMode is set. It is added before
		// flagFirstValued runs, so it lies inside the range that search covers.
		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + tree.getClass().getName() + "][" + sibling.getClass().getName() + "]"));
		}

		// Only these three kinds of condition get a token pinned: the first token added by this
		// call whose anchorIndex is above -1. Other conditions leave every token's pinned flag as
		// it was.
		if (tree instanceof ManaNode
				|| tree instanceof ActorType
				|| tree instanceof CollectionNode) {
			flagFirstValued(tokenLog, baseCount);
		}
	}

	// Pins the first item from idx onwards that has an anchor index.
	private static void flagFirstValued(Vector<TalkItem> log, int idx) {
		// Scans from idx to the end of the log. If no token there has anchorIndex above -1 nothing
		// changes, and if several do, only the earliest is pinned. Example: with idx 5 and tokens
		// at 5, 6 and 7 having anchor indices -1, 2 and 4, only the token at 6 is pinned.
		for (int i = idx; i < log.size(); i++) {
			TalkItem token = log.elementAt(i);
			if (token.anchorIndex > -1) {
				token.pinned = true;
				break;
			}
		}
	}

	/**
	 * Entry point for a setting rule. It stores context, then picks a describer by the request's
	 * own runtime type, with describeDefault for any SettingRule that is none of the three listed
	 * kinds. Position values and both flags are passed through unchanged; isSelected is used
	 * further only by describeCounterSetting, for a Holding target.
	 */
	public static void describeRequest(
			GameState context,
			SettingRule request,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		BidExplanationFormatter.context = context;

		if (request instanceof CounterSettingRule) {
			describeCounterSetting(request, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (request instanceof SuitAttributeRule) {
			describeSuitAttributeSetting(request, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (request instanceof BooleanSettingRule) {
			describeListTarget(request, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else {
			describeDefault(request, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		}
	}

	/**
	 * Writes a quoted point-calculation name as kind 53, then ' to ' or ' to just ', then the new
	 * value as kind 54. Both node tokens are tied to the request node at contextKey. The request
	 * node must be a ChangeCall, or the first cast throws ClassCastException.
	 */
	private static void describeNamedPoints(
			SettingRule request,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		// pointCalc and changeCall hold the same node; changeCall keeps it as Annotated for the
		// debug line at the end.
		ChangeCall pointCalc = (ChangeCall) request.getNode();
		String[] names = pointCalc.getNames();
		Annotated changeCall = request.getNode();
		Annotated targetNode = request.getTarget();

		// The name is wrapped in double quotes so the calculation reads as a label rather than as
		// running text.
		tokenLog.addElement(new TalkItem(
				request, pointCalc, 53,
				"\"" + pointCalc.getName() + "\"",
				contextKey));

		String text = request.getText();

		// Without names, the value is built from the request text. Example: text 'x' with a
		// ChangeCall target becomes "base calculations + x"; the phrase 'don't add additional
		// points' with any other target becomes "base calculations"; any other text with another
		// target stays unquoted.
		if (names == null) {
			// equalsIgnoreCase lets the phrase match in any letter case. It switches the
			// connecting text to ' to just ', written as a kind 91 token at globalOffset.
			if (text.equalsIgnoreCase("don't add additional points")) {
				tokenLog.addElement(new TalkItem(request, 91, " to just ", globalOffset));
			} else {
				tokenLog.addElement(new TalkItem(request, 91, " to ", globalOffset));
			}
			// The ChangeCall test runs first, so with such a target the special phrase is embedded
			// rather than collapsed, giving "base calculations + don't add additional points".
			if (targetNode instanceof ChangeCall) {
				text = "\"base calculations + " + text + "\"";
			} else if (text.equalsIgnoreCase("don't add additional points")) {
				text = "\"base calculations\"";
			}
		} else {
			if (text.equalsIgnoreCase("don't add additional points")) {
				tokenLog.addElement(new TalkItem(request, 91, " to just ", globalOffset));
			} else {
				tokenLog.addElement(new TalkItem(request, 91, " to ", globalOffset));
			}
			String buffer = "";
			// Quotes each name and joins them with ' + '. Example: names A and B with text 'x'
			// give "A" + "B" + "x"; with the no-extra-points phrase the text is dropped, giving
			// "A" + "B". An empty array leaves the buffer empty, so the value begins with ' + '.
			for (int k = 0; k < names.length; k++) {
				buffer += "\"" + names[k] + "\"";
				if (k < names.length - 1) {
					buffer += " + ";
				}
			}
			// The request's own text goes after the names, so the list reads as a sum with the
			// request's points last.
			if (!text.equalsIgnoreCase("don't add additional points")) {
				buffer += " + \"" + text + "\"";
			}
			text = buffer;
		}

		// The value token uses kind 54 and is tied to pointCalc, like the name token above it, so
		// both halves of the setting belong to the same calculation node.
		tokenLog.addElement(new TalkItem(
				request, pointCalc, 54,
				text,
				contextKey));

		// Debug only: names the classes of the request node and its target, tagged [A].
		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + changeCall.getClass().getName()
							+ "][" + targetNode.getClass().getName() + "][A]"));
		}
	}

	/**
	 * Writes a counter setting in four parts: the counter being set (kind 55), the spaced value
	 * word, the target phrase chosen by type, and the value's unit in parentheses. The request
	 * node must be a ChangeCall and the value node a SpacedValue, or the casts throw
	 * ClassCastException.
	 */
	private static void describeCounterSetting(
			SettingRule request,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		Annotated leftExpr = request.getNode();
		Annotated compareTo = request.getValueNode();
		Annotated targetNode = request.getTarget();

		// Kind 55 marks the counter on the left. Kind 56 marks a ChangeCall target and also the
		// bare-text fallback below, which keeps the two sides of the setting distinguishable.
		describeCounter(request, (ChangeCall) leftExpr, tokenLog, contextKey, globalOffset, 55, isLabel);
		describeSpacedValue(request, (SpacedValue) compareTo, tokenLog, contextKey, globalOffset, isLabel);

		// Target types are tested in order and the first match wins. Each branch passes the
		// request as the TextContext, so every token is owned by it.
		if (targetNode instanceof ChangeCall) {
			describeCounter(request, (ChangeCall) targetNode, tokenLog, contextKey, globalOffset, 56, isLabel);
		} else if (targetNode instanceof PowerNode) {
			describeImpliedCount(request, (PowerNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof Counter) {
			describeCount(request, (Counter) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof CountSource) {
			describeCardsBy(request, (CountSource) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof Holding) {
			// Through the forwarding describeHoldingLength this calls the Holding describer with
			// startsSentence false, isLabel as isTakes and isSelected as sayPlayerSide.
			describeHoldingLength(request, (Holding) targetNode, tokenLog, contextKey, globalOffset, false, isLabel, isSelected);
		} else if (targetNode instanceof EntryCall) {
			describeTrickCount(request, (EntryCall) targetNode, tokenLog, contextKey, globalOffset);
		} else if (targetNode instanceof HighLowCall) {
			describeNumber(request, (HighLowCall) targetNode, tokenLog, contextKey, globalOffset, false, isLabel);
		} else if (targetNode instanceof ManaNode) {
			describeTricksTaken(request, (ManaNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof DamageNode) {
			describeTrickPass(request, (DamageNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof CostNode) {
			describeTricksLeftCount(request, (CostNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof ColorNode) {
			describeSuits(request, (ColorNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof EntriesCall) {
			describeEntriesCount(request, (EntriesCall) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof StoppersCall) {
			describeLength(request, (StoppersCall) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof BlockedCall) {
			describeAttributeCount(request, (BlockedCall) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof PairedItem) {
			describeTimesLed(request, (PairedItem) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else {
			// Any other target type is written as the request text, kind 56, tied to the target.
			tokenLog.addElement(new TalkItem(request, targetNode, 56, request.getText(), contextKey));
		}

		// Debug only: the target's class in round brackets, with no node attached.
		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(" (" + targetNode.getClass().getName() + ")"));
		}

		// compareTo is cast to SpacedValue a second time to read its suffix. An empty suffix adds
		// nothing; a suffix 'points' adds ' (points)' as kind 91 text at globalOffset.
		String unit = ((SpacedValue) compareTo).getSuffix();
		if (!unit.equals("")) {
			tokenLog.addElement(new TalkItem(request, 91, " (" + unit + ")", globalOffset));
		}

		// Debug only: the request node and target class names, tagged [C]. It follows the unit
		// text, so in debug mode the tag comes after the bracketed unit.
		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + leftExpr.getClass().getName() + "][" + targetNode.getClass().getName() + "][C]"));
		}
	}

	/**
	 * Writes an attribute setting: the quoted attribute phrase from describeQuoted, then ' to ',
	 * then the value text as kind 10 tied to the node. The node must be an ActorType. The ' to '
	 * token uses the constructor without a position value, unlike the connecting words in
	 * describeCounterSetting.
	 */
	private static void describeSuitAttributeSetting(
			SettingRule request,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		ActorType targetExpr = (ActorType) request.getNode();

		describeQuoted(request, targetExpr, tokenLog, contextKey, globalOffset, isLabel);
		tokenLog.addElement(new TalkItem(request, 91, " to "));
		tokenLog.addElement(new TalkItem(request, targetExpr, 10, request.getValueText(), contextKey));
	}

	/**
	 * Same shape for a collection setting. The node must be a CollectionNode, whose quoted name
	 * addQuotedName writes at contextKey + 160, followed by ' to ' and the value text as kind 10
	 * tied to the node.
	 */
	private static void describeListTarget(
			SettingRule request,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		CollectionNode collNode = (CollectionNode) request.getNode();

		addQuotedName(request, collNode, tokenLog, contextKey, globalOffset, isLabel);
		tokenLog.addElement(new TalkItem(request, 91, " to "));
		tokenLog.addElement(new TalkItem(request, collNode, 10, request.getValueText(), contextKey));
	}

	/**
	 * Chooses the lead-in from the request, then describes the target by type. A NamedRule node
	 * gives the request name as kind 1 tied to that node. The name 'how to calculate steps' gives
	 * the fixed words 'calculate steps between bids, ' with no ' to '. Any other name gives kind
	 * 48, tied only to the request.
	 */
	private static void describeDefault(
			SettingRule request,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		Annotated leftExpr = request.getNode();
		Annotated targetNode = request.getTarget();

		if (leftExpr instanceof NamedRule) {
			tokenLog.addElement(new TalkItem(request, leftExpr, 1, request.getName(), contextKey));
			tokenLog.addElement(new TalkItem(request, 91, " to ", globalOffset));
		} else if (request.getName().equals("how to calculate steps")) {
			tokenLog.addElement(new TalkItem(request, 91, "calculate steps between bids, ", globalOffset));
		} else {
			tokenLog.addElement(new TalkItem(request, 48, request.getName(), contextKey));
			tokenLog.addElement(new TalkItem(request, 91, " to ", globalOffset));
		}

		// Target types are tested in order. Several branches reach shared describers; for example,
		// a FixedValue goes through describeFixedValue to the FixedValue describeTrick.
		if (targetNode instanceof SequenceNode) {
			describeHandCard(request, (SequenceNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof WinnerCardNode) {
			describeCardWinner(request, (WinnerCardNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof WinnerPairNode) {
			describeLowestCardPush(request, (WinnerPairNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof SetNode) {
			describeTrick(request, (SetNode) targetNode, tokenLog, contextKey, globalOffset);
		} else if (targetNode instanceof FinesseNode) {
			describeFinesseCard(request, (FinesseNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof CardPossessionNode) {
			describeCardPossession(request, (CardPossessionNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof ExpressionNode) {
			describeNode(request, (ExpressionNode) targetNode, tokenLog, contextKey, globalOffset, isLabel, false);
		} else if (targetNode instanceof ChoiceNode) {
			describeSuitWord(request, (ChoiceNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof DummyCounter) {
			describeTrickSuit(request, (DummyCounter) targetNode, tokenLog, contextKey, globalOffset);
		} else if (targetNode instanceof HighLowDummy) {
			describeSuitName(request, (HighLowDummy) targetNode, tokenLog, contextKey, globalOffset);
		} else if (targetNode instanceof PartnerSuit) {
			describeSuitBy(request, (PartnerSuit) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof HighLowLeader) {
			// The last argument is singular. false makes describeOpening use the suitNames table
			// rather than alternateSuitNames when the suit name is found.
			describeOpening(request, (HighLowLeader) targetNode, tokenLog, contextKey, globalOffset, false);
		} else if (targetNode instanceof ReferenceNode) {
			describeSuitOf(request, (ReferenceNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof PairSource) {
			describePairSourceValue(request, (PairSource) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof LevelCounter) {
			describeLevel(request, (LevelCounter) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof TargetSpec) {
			describeSuitAttribute(request, (TargetSpec) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof FixedValue) {
			describeFixedValue(request, (FixedValue) targetNode, tokenLog, contextKey, globalOffset);
		} else {
			// Fallback writes the request text as kind 10, tied to the target.
			tokenLog.addElement(new TalkItem(request, targetNode, 10, request.getText(), contextKey));
		}

		// Debug only: request node and target class names, tagged [V].
		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + leftExpr.getClass().getName() + "][" + targetNode.getClass().getName() + "][V]"));
		}
	}

	/**
	 * Writes a counter's suit name as kind 1 tied to the counter, and, when the counter has an
	 * expression, ' of ' followed by that expression. Every token has bidCtx as its context. The
	 * static context is set first because describeOpening and the other suit describers read it.
	 */
	public static void describeCounterSuit(
			GameState context,
			BiddingContext bidCtx,
			VzCounter counter,
			Vector<TalkItem> tokenLog, int contextKey, int globalOffset) {
		BidExplanationFormatter.context = context;

		tokenLog.addElement(new TalkItem(bidCtx, counter, 1, counter.getSuitName(), contextKey));
		Expression countExpr = counter.getExpression();

		if (countExpr != null) {
			// anchor is taken before ' of ', so the connecting word is bound to the counter
			// together with the expression's words.
			int anchor = tokenLog.size();
			tokenLog.addElement(new TalkItem(bidCtx, 91, " of ", globalOffset));

			// Five expression types are recognised. A ChoiceNode goes through describeSuitWord,
			// which adds ' suit' outside its own binding; the counter binding below still covers
			// it.
			if (countExpr instanceof ExpressionNode) {
				describeNode(bidCtx, (ExpressionNode) countExpr, tokenLog, contextKey, globalOffset, false, false);
			} else if (countExpr instanceof ChoiceNode) {
				describeSuitWord(bidCtx, (ChoiceNode) countExpr, tokenLog, contextKey, globalOffset, false);
			} else if (countExpr instanceof HighLowLeader) {
				describeOpening(bidCtx, (HighLowLeader) countExpr, tokenLog, contextKey, globalOffset, false);
			} else if (countExpr instanceof DummyCounter) {
				describeTrickSuit(bidCtx, (DummyCounter) countExpr, tokenLog, contextKey, globalOffset);
			} else if (countExpr instanceof HighLowDummy) {
				describeSuitName(bidCtx, (HighLowDummy) countExpr, tokenLog, contextKey, globalOffset);
			} else {
				tokenLog.addElement(new TalkItem(
						"ERROR displaying the suit of a vzcounter " + countExpr.describe(),
						contextKey));
				// An unrecognised expression gets an ERROR token with no node, and anchor moves
				// past it. The bind below then covers nothing, so ' of ' is left unbound too.
				anchor = tokenLog.size();
			}

			bindElements(counter, tokenLog, anchor);
		}
	}

	/**
	 * Adds the words of a whole rule or counter action: its conditions joined
	 * by "if", "and" and "then", what it does, and a line break.
	 */
	public static void describeRule(GameState context, RuleElement rule, Vector<TalkItem> tokenLog) {
		// Sets context for the helpers; describeStep sets it again to the same object for each
		// condition.
		BidExplanationFormatter.context = context;
		// A Command is written entirely by addApplyCommandTokens at positions 0, and the method
		// returns early. Any conditions it holds are therefore not written, and no second line
		// break is added.
		if (rule instanceof Command) {
			addApplyCommandTokens((Command) rule, tokenLog, 0, 0, false);
			return;
		}
		// Each condition starts with 'if ' or ' and ' and is written by describeStep with isLabel
		// true, isSelected false and positions 0. Example: conditions C1 and C2 on a BidRule give
		// 'if C1 and C2 then bid …' plus a line break. With no conditions ' then ' is left out and
		// the text starts with the action.
		for (int i = 0; i < rule.conditions.size(); i++) {
			tokenLog.addElement(new TalkItem(rule, 91, i == 0 ? "if " : " and "));
			describeStep(context, rule.conditions.elementAt(i), tokenLog, 0, 0, true, false);
		}
		if (rule.conditions.size() > 0)
			tokenLog.addElement(new TalkItem(rule, 91, " then "));
		// The action word depends on the rule type, tested in this order. The rule itself is the
		// context of every token.
		if (rule instanceof BidRule) {
			tokenLog.addElement(new TalkItem(rule, 91, "bid "));
			describeTarget((BidRule) rule, tokenLog, 0, 0, true);
		} else if (rule instanceof PlayRule) {
			tokenLog.addElement(new TalkItem(rule, 91, "play "));
			describeCategory((PlayRule) rule, tokenLog, 0, 0, true);
		} else if (rule instanceof SettingRule) {
			// 'set ' is skipped for the steps rule because describeDefault writes 'calculate steps
			// between bids, ' for it instead.
			if (!((SettingRule) rule).getName().equals("how to calculate steps"))
				tokenLog.addElement(new TalkItem(rule, 91, "set "));
			describeRequest(context, (SettingRule) rule, tokenLog, 0, 0, true, false);
		} else if (rule instanceof BiddingContext) {
			// The context's verb() followed by ': ' introduces the counter. describeCounterSuit
			// resets context to the same object.
			tokenLog.addElement(new TalkItem(rule, 91, ((BiddingContext) rule).verb() + ": "));
			describeCounterSuit(context, (BiddingContext) rule, ((BiddingContext) rule).term, tokenLog, 0, 0);
		} else if (rule instanceof ConclusionRule) {
			// A single kind 1 token tied to the rule holds both 'conclude ' and the conclusion.
			tokenLog.addElement(new TalkItem(rule, rule, 1, "conclude " + ((ConclusionRule) rule).getConclusion(), 0));
		} else {
			// Fallback for any other rule: its plain text with a prefix as long as conditionText()
			// cut off. This relies on the plain text starting with the condition text; a condition
			// text longer than the plain text makes substring throw
			// StringIndexOutOfBoundsException.
			tokenLog.addElement(new TalkItem(rule, rule, 1, rule.toPlainText().substring(rule.conditionText().length()), 0));
		}
		// A text-only token, linked to no node, ends the rule's line.
		tokenLog.addElement(new TalkItem("\n"));
	}

	/**
	 * Writes the clause of a BidRule through describeClauseChain, with the rule as TextContext.
	 * The static context must already be set if the clause reaches a helper that reads it.
	 */
	public static void describeTarget(
			BidRule rule,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel) {
		describeClauseChain(rule, rule.getClause(), tokenLog, contextKey, globalOffset, isLabel);
	}

	/**
	 * The first five card-source types have their own describers. Any other is cast to
	 * SequenceNode, so a source of an unlisted type throws ClassCastException.
	 */
	public static void describeCategory(
			PlayRule rule,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel) {
		CardSource cards = rule.getCard();

		if (cards instanceof PreferenceNode) {
			describeCardPreference(rule, (PreferenceNode) cards, tokenLog, contextKey, globalOffset, isLabel);
		} else if (cards instanceof WinnerCardNode) {
			describeCardWinner(rule, (WinnerCardNode) cards, tokenLog, contextKey, globalOffset, isLabel);
		} else if (cards instanceof WinnerPairNode) {
			describeLowestCardPush(rule, (WinnerPairNode) cards, tokenLog, contextKey, globalOffset, isLabel);
		} else if (cards instanceof SetNode) {
			describeTrick(rule, (SetNode) cards, tokenLog, contextKey, globalOffset);
		} else if (cards instanceof FinesseNode) {
			describeFinesseCard(rule, (FinesseNode) cards, tokenLog, contextKey, globalOffset, isLabel);
		} else if (cards instanceof CardPossessionNode) {
			describeCardPossession(rule, (CardPossessionNode) cards, tokenLog, contextKey, globalOffset, isLabel);
		} else {
			describeHandCard(rule, (SequenceNode) cards, tokenLog, contextKey, globalOffset, isLabel);
		}
	}

  /** The global context.
    */
  
  /** Add the tokens describing one clause, chosen by the type of the clause.
    * The int after the source of a token is its kind; kind 91 is used for separator text.
    * 
    * @param state  The state the clause belongs to.
    * @param clause  The clause to be described.
    * @param list  The list of tokens to add to.
    * @param simpleBid  Passed on to the clause-specific description.
    * @param doubleSpace  Passed on to the suit length description.
    */
  public static void addCardTokens(BiddingContext state, Annotated clause, Vector<TalkItem> list, int count, int depth, boolean simpleBid, boolean doubleSpace) {
    // The Holding test comes first, so a clause of several listed types is written as a suit
    // length. A Holding is written with startsSentence true, simpleBid as isTakes and doubleSpace
    // as sayPlayerSide. A HighLowCall is always written with startsSentence false and isTakes
    // true, whatever simpleBid is.
    if (clause instanceof Holding) {
      describeSuitLength(state, (Holding)clause, list, count, depth, true, simpleBid, doubleSpace);
    }
    else if (clause instanceof HighLowCall) {
      describeNumber(state, (HighLowCall)clause, list, count, depth, false, true);
    }
    else if (clause instanceof EntryCall) {
      describeTrickCount(state, (EntryCall)clause, list, count, depth);
    }
    else if (clause instanceof CountSource) {
      // simpleBid becomes the summary flag, which picks kinds 1 and 3 for the qualifier and
      // location instead of 2 and 4.
      describeCardsBy(state, (CountSource)clause, list, count, depth, simpleBid);
    }
    else {
      // Fallback writes the clause's kind string, not its text, as kind 1 at position count.
      list.addElement(new TalkItem(state, clause, 1, clause.getKind(), count));
    }
  }

  /** Add the tokens describing one clause, chosen by the type of the clause.
    * 
    * @param state  The state the clause belongs to.
    * @param clause  The clause to be described.
    * @param list  The list of tokens to add to.
    * @param simpleBid  Passed on to the clause-specific description.
    * @param doubleSpace  Passed on to the suit length description.
    */
  public static void addPlayedCardTokens(LimitAction state, Annotated clause, Vector<TalkItem> list, int count, int depth, boolean simpleBid, boolean doubleSpace) {
    // Same dispatch as addCardTokens, for a LimitAction state; that state becomes the context of
    // every token.
    if (clause instanceof Holding) {
      describeSuitLength(state, (Holding)clause, list, count, depth, true, simpleBid, doubleSpace);
    }
    else if (clause instanceof HighLowCall) {
      describeNumber(state, (HighLowCall)clause, list, count, depth, false, true);
    }
    else if (clause instanceof EntryCall) {
      describeTrickCount(state, (EntryCall)clause, list, count, depth);
    }
    else if (clause instanceof CountSource) {
      describeCardsBy(state, (CountSource)clause, list, count, depth, simpleBid);
    }
    else {
      list.addElement(new TalkItem(state, clause, 1, clause.getKind(), count));
    }
  }

  /** Add the tokens to describe one command, followed by a line break.
    * "Apply" <command> <attribute>.
    * 
    * @param command  The command to be described.
    * @param list  The list of tokens to add to.
    */
  public static void addApplyCommandTokens(Command command, Vector<TalkItem> list, int count, int depth, boolean doubleSpace) {
    // 'Apply' is kind 19 and the command name kind 20, both at position count. The single spaces
    // between them are kind 91 text without a position.
    list.addElement(new TalkItem(command, 19, "Apply"
                                      , count));

    list.addElement(new TalkItem(command, 91, " "));
    
    list.addElement(new TalkItem(command, 20, command.getCommandName()
                                      , count));

    list.addElement(new TalkItem(command, 91, " "));

    // count and depth become the value and text positions, and doubleSpace becomes the summary
    // flag of describeAttribute, reached through addAttributeTokens.
    addAttributeTokens(command, list, count, depth, doubleSpace);

    // Text-only line break, tied to no node. describeRule relies on it and adds none of its own
    // for a Command.
    list.addElement(new TalkItem("\n"));
  } 

  /** Add the tokens for one contract: its title and, unless doubleSpace is set,
    * its details in parentheses.
    * 
    * @param state  The state the contract belongs to.
    * @param contract  The contract to talk about.
    * @param list  The list of tokens to add to.
    * @param style  Used on the separator tokens.
    * @param simpleBid  Selects the token kind of the title.
    * @param doubleSpace  True to leave out the details.
    */
  public static void addContractTokens(TextContext state, Contract contract, Vector<TalkItem> list
                                      , int count, int style, boolean simpleBid, boolean doubleSpace) {

    // simpleBid picks kind 1 for the title, otherwise kind 2; both are tied to the contract at
    // position count.
    if (simpleBid) {
      list.addElement(new TalkItem(state, contract, 1, contract.getTitle()
                                        , count));
    }
    else {
      list.addElement(new TalkItem(state, contract, 2, contract.getTitle()
                                        , count));
    }
    // Details appear only when doubleSpace is false. Example: suffix 'as held' with hasSuffix true
    // gives ' (as held, H)', where H is getHeldSuffix as kind 4. Suffix 'as held' with hasSuffix
    // false gives ' (H)'. Suffix S with hasSuffix true gives ' (S)', and with hasSuffix false '
    // ()'.
    if (!doubleSpace) {
      // Read before the brackets even when hasSuffix is false, because the 'as held' test after
      // the suffix block uses it in both cases.
      String suffix = contract.getDetail();
      list.addElement(new TalkItem(state, 91, " (", style));

      if (contract.hasSuffix()) {
        list.addElement(new TalkItem(state, contract, 3, suffix
                                          , count));

        if (suffix.equals("as held")) {
          list.addElement(new TalkItem(state, 91, ", ", style));
        }
      }
      if (suffix.equals("as held")) {
        list.addElement(new TalkItem(state, contract, 4
                                          , contract.getHeldSuffix(), count));
      }

      // The closing bracket is kind 91 at style, like the opening one, so both brackets share one
      // position value.
      list.addElement(new TalkItem(state, 91, ")", style));
    }
  } /* addContractTokens */

  /** Add one token for the count value of the state; its kind depends on
    * simpleBid and on whether the state is empty.
    * 
    * @param state  The state to describe.
    * @param list  The list of tokens to add to.
    */
  private static void addCountTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    // Example: simpleBid true with an empty state gives kind 40, with a non-empty state kind 39;
    // simpleBid false gives kind 38 whatever the state holds. The text is always the count value's
    // toString.
    if (simpleBid) {
      if (state.empty())
        list.addElement(new TalkItem(state, 40, state.getCountValue().toString(), count + 160));
      else
        list.addElement(new TalkItem(state, 39, state.getCountValue().toString(), count + 160));
    }
    else
      list.addElement(new TalkItem(state, 38, state.getCountValue().toString(), count + 160));
  } /* addCountTokens. */
  
  /* addRelationTokens.  Produce a list of tokens describing a relation. */
  private static void addRelationTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    // Writes a clause relation. The first operand must be a ClauseNode or the cast throws
    // ClassCastException; its words come from describeClauseChain.
    describeClauseChain(state, (ClauseNode)state.getFirst(), list, count, style, simpleBid);
    list.addElement(new TalkItem(state, 91, " "));
    // The relation is kind 41 at position count, between single spaces without a position. Most
    // relation describers below share this frame.
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));
    Annotated second = state.getSecond();
    // AlternateNode is tested first and becomes 'a <x> step bid'. A SubjectNode goes to
    // describeBid, which needs the state's owner to be a ClauseNode. The fallback writes the value
    // text as kind 10 tied to the first operand, not the second.
    if (second instanceof AlternateNode)
      describeStepBid(state, (AlternateNode)second, list, count, style, simpleBid);
    else if (second instanceof ClauseNode)
      describeClauseChain(state, (ClauseNode)second, list, count, style, simpleBid);
    else if (second instanceof SubjectNode)
      describeBid(state, (SubjectNode)second, list, count, style);
    else 
      list.addElement(new TalkItem(state, state.getFirst(), 10
                                        , state.getValueText(), count));
  } /* addRelationTokens */

  /* addEntryTokens - Chooses the description by the kind of the first item:
   * "playing role", "playing order" or any other value.
   */
  private static void addEntryTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    // Compares the first operand's kind string exactly. 'playing role' and 'playing order' lead to
    // two methods that write the same tokens; any other kind goes to addValueTokens.
    Annotated first = state.getFirst();
    if (first.getKind().equals("playing role"))
      addPlayingRoleTokens(state, list, count, style, simpleBid);
    else if (first.getKind().equals("playing order"))
      addPlayingOrderTokens(state, list, count, style, simpleBid);
    else
      addValueTokens(state, list, count, style, simpleBid);
  } /* addEntryTokens */

  /* addPlayingRoleTokens - A statement about the role someone is playing.
   */
  private static void addPlayingRoleTokens(DisplayState state, Vector<TalkItem> items, int count, int style, boolean simpleBid) {
    // Reads context.vocabulary, so the static context must be set before this runs. The subject is
    // the vocabulary's role name, kind 1 or 2 by simpleBid, tied to the first operand.
    Annotated first = state.getFirst();
    String subject = context.vocabulary.getRoleName();
    if (simpleBid)
      items.addElement(new TalkItem(state, first, 1, subject
                                        , count));
    else
      items.addElement(new TalkItem(state, first, 2, subject
                                        , count));
    String verb;
    // Only the exact relation 'is' keeps the plain verb; any other relation is written as negated.
    // Example: relation 'is not' gives the vocabulary's is-text followed by ' not'.
    if (state.getRelation().equals("is"))
      verb = context.vocabulary.getIsText();
    else
      verb = context.vocabulary.getIsText() + " not";

    items.addElement(new TalkItem(state, 91, " "));
    items.addElement(new TalkItem(state, first, 3, verb
                                      , count));
    items.addElement(new TalkItem(state, 91, " "));
    // The compared value is kind 10 tied to the first operand rather than to the second.
    items.addElement(new TalkItem(state, first, 10, state.getValueText()
                                      , count));
  }

  /**
   * Writes the same tokens as addPlayingRoleTokens: the vocabulary's role name as kind 1 or 2, its
   * is-text verb as kind 3 (negated unless the relation is exactly 'is'), and the value text as
   * kind 10. It also reads context.vocabulary.
   */
  private static void addPlayingOrderTokens(DisplayState state, Vector<TalkItem> items, int count, int style, boolean simpleBid) {
    Annotated first = state.getFirst();
    String subject = context.vocabulary.getRoleName();
    if (simpleBid)
      items.addElement(new TalkItem(state, first, 1, subject
                                        , count));
    else
      items.addElement(new TalkItem(state, first, 2, subject
                                        , count));
    String verb;
    if (state.getRelation().equals("is"))
      verb = context.vocabulary.getIsText();
    else
      verb = context.vocabulary.getIsText() + " not";

    items.addElement(new TalkItem(state, 91, " "));
    items.addElement(new TalkItem(state, first, 3, verb
                                      , count));
    items.addElement(new TalkItem(state, 91, " "));
    items.addElement(new TalkItem(state, first, 10, state.getValueText()
                                      , count));
  }

  /* addValueTokens.  Produce the tokens for a simple relation.
   */
  private static void addValueTokens(DisplayState state, Vector<TalkItem> items, int count, int style, boolean simpleBid) {
    // The subject is the state's suit name, kind 1 or 2 by simpleBid, tied to the first operand.
    Annotated first = state.getFirst();
    Annotated second = state.getSecond();
    if (simpleBid)
      items.addElement(new TalkItem(state, first, 1, state.getSuitName()
                                        , count));
    else
      items.addElement(new TalkItem(state, first, 2, state.getSuitName()
                                        , count));

    items.addElement(new TalkItem(state, 91, " "));
    // Here the relation word is kind 3 tied to the first operand, not the untied kind 41 token the
    // other relation describers use.
    items.addElement(new TalkItem(state, first, 3, state.getRelation()
                                      , count));
    items.addElement(new TalkItem(state, 91, " "));
    // Second-operand types are tested in order. A PairSource uses the six-argument
    // describeLedTrick ('the N trick on which … was led'), and a FixedValue goes through
    // describeFixedValue to describeTrick. The fallback writes the value text as kind 10 tied to
    // the second operand.
    if (second instanceof PairSource)
      describeLedTrick(state, (PairSource)second, items, count, style, simpleBid);
    else if (second instanceof FixedValue)
      describeFixedValue(state, (FixedValue)second, items, count, style);
    else if (second instanceof LevelCounter)
      describeLevel(state, (LevelCounter)second, items, count, style, simpleBid);
    else if (second instanceof CardWinner)
      describeCardWinner(state, (CardWinner)second, items, count, style, simpleBid);
    else if (second instanceof LowestCardPush)
      describeLowestCardPush(state, (LowestCardPush)second, items, count, style, simpleBid);
    else if (second instanceof Finesse)
      describeFinesse(state, (Finesse)second, items, count, style, simpleBid);
    else if (second instanceof ExpressionNode)
      describeNode(state, (ExpressionNode)second, items, count, style, simpleBid, false);
    else if (second instanceof ChoiceNode)
      describeSuitWord(state, (ChoiceNode)second, items, count, style, simpleBid);
    else if (second instanceof DummyCounter)
      describeTrickSuit(state, (DummyCounter)second, items, count, style);
    else if (second instanceof HighLowDummy)
      describeSuitName(state, (HighLowDummy)second, items, count, style);
    else if (second instanceof PartnerSuit)
      describeSuitBy(state, (PartnerSuit)second, items, count, style, simpleBid);
    else if (second instanceof HighLowLeader)
      describeOpening(state, (HighLowLeader)second, items, count, style, false);
    else if (second instanceof ReferenceNode)
      describeSuitOf(state, (ReferenceNode)second, items, count, style, simpleBid);
    else
      items.addElement(new TalkItem(state, second, 10, state.getValueText()
                                        , count));
  } /* addValueTokens */

  /* addCompoundTokens - Produce the tokens for a relation whose first item is a wrapped item.
   */
  private static void addCompoundTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    // The first operand must be a WrappedItem. describeWrappedItem writes its level and suit
    // through describeNamedPlace and binds them to it.
    Annotated first = state.getFirst();
    describeWrappedItem(state, (WrappedItem)first, list, count, style, simpleBid);
    list.addElement(new TalkItem(state, 91, " "));
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));
    // The fallback at the end of this dispatch writes the value text as kind 1 tied to the second
    // operand.
    Annotated second = state.getSecond();
    if (second instanceof ClauseNode)
      describeClauseChain(state, (ClauseNode)second, list, count, style, simpleBid);
    else if (second instanceof ChoiceNode)
      describeSuitWord(state, (ChoiceNode)second, list, count, style, simpleBid);
    else if (second instanceof SetNode)
      describeTrick(state, (SetNode)second, list, count, style);
    else if (second instanceof DummyCounter)
      describeTrickSuit(state, (DummyCounter)second, list, count, style);
    else if (second instanceof SequenceNode)
      describeHandCard(state, (SequenceNode)second, list, count, style, simpleBid);
    else
      list.addElement(new TalkItem(state, second, 1, state.getValueText(), count));
   } /* end addCompoundTokens */

  private static void addPrefCardTokens(DisplayState state, Vector<TalkItem> items, int count, int style, boolean simpleBid) {
    // Compares a card preference with another card phrase; the first operand must be a
    // CardPreference. A PlainCard second operand is written as the value text, kind 10, tied to
    // the preference. An unlisted type gives a text-only ERROR token carrying its kind, at
    // position count but tied to no node.
    CardPreference cardPref = (CardPreference)state.getFirst();
    describeCardPreference(state, cardPref, items, count, style, simpleBid);
    items.addElement(new TalkItem(state, 91, " "));
    items.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    items.addElement(new TalkItem(state, 91, " "));
    Annotated second = state.getSecond();
    if (second instanceof SequenceNode)
      describeHandCard(state, (SequenceNode)second, items, count, style, simpleBid);
    else if (second instanceof SetNode)
      describeTrick(state, (SetNode)second, items, count, style);
    else if (second instanceof CardPreference)
      describeCardPreference(state, (CardPreference)second, items, count, style, simpleBid);
    else if (second instanceof CardWinner)
      describeCardWinner(state, (CardWinner)second, items, count, style, simpleBid);
    else if (second instanceof LowestCardPush)
      describeLowestCardPush(state, (LowestCardPush)second, items, count, style, simpleBid);
    else if (second instanceof CardPossession)
      describeCardPossession(state, (CardPossession)second, items, count, style, simpleBid);
    else if (second instanceof Finesse)
      describeFinesse(state, (Finesse)second, items, count, style, simpleBid);
    else if (second instanceof PlainCard)
      items.addElement(new TalkItem(state, cardPref, 10, state.getValueText(), count));
    else
      items.addElement(new TalkItem("ERROR displaying a card from a pref " + second.getKind(), count));
  } /* addPrefCardTokens */

  private static void addHandCardTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {    
    // Same frame with a hand card first; the first operand must be a SequenceNode. A PlainCard on
    // the right writes the value text as kind 10 tied to the hand card.
    SequenceNode handCard = (SequenceNode)state.getFirst();
    describeHandCard(state, handCard, list, count, style, simpleBid);
    list.addElement(new TalkItem(state, 91, " "));
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));
    Annotated second = state.getSecond();
    if (second instanceof SequenceNode)
      describeHandCard(state, (SequenceNode)second, list, count, style, simpleBid);
    else if (second instanceof SetNode)
      describeTrick(state, (SetNode)second, list, count, style);
    else if (second instanceof CardWinner)
      describeCardWinner(state, (CardWinner)second, list, count, style, simpleBid);
    else if (second instanceof LowestCardPush)
      describeLowestCardPush(state, (LowestCardPush)second, list, count, style, simpleBid);
    else if (second instanceof CardPossession)
      describeCardPossession(state, (CardPossession)second, list, count, style, simpleBid);
    else if (second instanceof Finesse)
      describeFinesse(state, (Finesse)second, list, count, style, simpleBid);
    else if (second instanceof CardPreference)
      describeCardPreference(state, (CardPreference)second, list, count, style, simpleBid);
    else if (second instanceof PlainCard)
      list.addElement(new TalkItem(state, handCard, 10, state.getValueText(), count));
    else
      list.addElement(new TalkItem("ERROR displaying a card from a hand " + second.getKind(), count));
  } /* addHandCardTokens */

  private static void addWinnerCardTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    // Same frame with a winning card first; the first operand must be a CardWinner. The ERROR text
    // here also carries the second operand's class name.
    CardWinner winnerCard = (CardWinner)state.getFirst();
    describeCardWinner(state, winnerCard, list, count, style, simpleBid);
    list.addElement(new TalkItem(state, 91, " "));
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));

    Annotated second = state.getSecond();
    if (second instanceof SequenceNode)
      describeHandCard(state, (SequenceNode)second, list, count, style, simpleBid);
    else if (second instanceof CardWinner)
      describeCardWinner(state, (CardWinner)second, list, count, style, simpleBid);
    else if (second instanceof LowestCardPush)
      describeLowestCardPush(state, (LowestCardPush)second, list, count, style, simpleBid);
    else if (second instanceof CardPossession)
      describeCardPossession(state, (CardPossession)second, list, count, style, simpleBid);
    else if (second instanceof SetNode)
      describeTrick(state, (SetNode)second, list, count, style);
    else if (second instanceof CardPreference)
      describeCardPreference(state, (CardPreference)second, list, count, style, simpleBid);
    else if (second instanceof PlainCard)
      list.addElement(new TalkItem(state, winnerCard, 10, state.getValueText(), count));
    else
      list.addElement(new TalkItem("ERROR displaying a card from a winner " + second.getKind() + " "
                      + second.getClass().getName(), count));
  } /* addWinnerCardTokens */

  private static void addWinnerPairTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    // Same frame with a lowest-card push first; the first operand must be a LowestCardPush. A
    // PlainCard on the right writes the value text tied to it.
    LowestCardPush lowestCard = (LowestCardPush)state.getFirst();
    describeLowestCardPush(state, lowestCard, list, count, style, simpleBid);
    list.addElement(new TalkItem(state, 91, " "));
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));
    
    Annotated second = state.getSecond();
    if (second instanceof SequenceNode)
      describeHandCard(state, (SequenceNode)second, list, count, style, simpleBid);
    else if (second instanceof CardWinner)
      describeCardWinner(state, (CardWinner)second, list, count, style, simpleBid);
    else if (second instanceof LowestCardPush)
      describeLowestCardPush(state, (LowestCardPush)second, list, count, style, simpleBid);
    else if (second instanceof CardPossession)
      describeCardPossession(state, (CardPossession)second, list, count, style, simpleBid);
    else if (second instanceof SetNode)
      describeTrick(state, (SetNode)second, list, count, style);
    else if (second instanceof CardPreference)
      describeCardPreference(state, (CardPreference)second, list, count, style, simpleBid);
    else if (second instanceof PlainCard)
      list.addElement(new TalkItem(state, lowestCard, 10, state.getValueText(), count));
    else
      list.addElement(new TalkItem("ERROR displaying a card from a winner " + second.getKind() + " "
                      + second.getClass().getName(), count));
  } /* addWinnerPairTokens */

  /**
   * Same frame with a trick card first; the first operand must be a SetNode. The right side must
   * be one of the seven card phrases listed; anything else gives the ERROR token with its kind and
   * class.
   */
  private static void addTrickCardTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    SetNode setNode = (SetNode)state.getFirst();
    describeTrick(state, setNode, list, count, style);
    list.addElement(new TalkItem(state, 91, " "));
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));
    Annotated second = state.getSecond();
    if (second instanceof SequenceNode)
      describeHandCard(state, (SequenceNode)second, list, count, style, simpleBid);
    else if (second instanceof SetNode)
      describeTrick(state, (SetNode)second, list, count, style);
    else if (second instanceof CardWinner)
      describeCardWinner(state, (CardWinner)second, list, count, style, simpleBid);
    else if (second instanceof LowestCardPush)
      describeLowestCardPush(state, (LowestCardPush)second, list, count, style, simpleBid);
    else if (second instanceof CardPossession)
      describeCardPossession(state, (CardPossession)second, list, count, style, simpleBid);
    else if (second instanceof CardPreference)
      describeCardPreference(state, (CardPreference)second, list, count, style, simpleBid);
    else if (second instanceof Finesse)
      describeFinesse(state, (Finesse)second, list, count, style, simpleBid);
    else 
      list.addElement(new TalkItem("ERROR displaying a card from a trick " + second.getKind() + " "
                      + second.getClass().getName(), count));
  } /* addTrickCardTokens */

/**
 * Renders condition expressions as sequences of {@link TalkItem} tokens.
 * <P>
 * Each token is created with a numeric kind code that tells how it is to be
 * shown; index ranges of the collected tokens are bound back to the
 * expression node they came from.
 */
    private static void describeFinesseRelation(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        // Writes a finesse relation, reached from describeStep through the five-argument
        // describeFinesse. This code reads the state with first(), second(), relationWord() and
        // suffix(). The first operand must be a Finesse, written by the six-argument
        // describeFinesse with truth as its label flag.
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
        // Writes a card-possession relation; the first operand must be a CardPossession.
        // Right-hand card phrases are dispatched as in describeFinesseRelation, and a PlainCard
        // gives the suffix tied to the possession.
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
        // The left operand must be a TrickWinner, written as 'winner of <suit> <trick> trick in
        // <expr> if <position> lead(s)'. The compared value is the suffix as kind 44 with no node.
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
        // Writes a counter comparison. A left ChangeCall is kind 50 when truth is set and 51
        // otherwise. A left PowerNode is an implied count. Any other left operand is cast to
        // Counter, so a left operand of another type throws ClassCastException.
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
        // The relation word is kind 27 tied to the first operand, unlike the untied kind 41
        // relation token of most describers.
        collector.addElement(new TalkItem(state, first, 27,
                relation, pos));
        collector.addElement(new TalkItem(state, 91, " "));
        // Right-hand types are tested in order. A ChangeCall on the right always uses kind 52, and
        // rhs is passed only to a Holding, as sayPlayerSide. An unlisted type gives a text-only
        // ERROR token.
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
        // The left operand must be a ContractPlacement and the right a NamedValue.
        // addContractTokens writes the contract with depth as style, truth as simpleBid and rhs as
        // doubleSpace, so rhs true leaves out the bracketed details.
        ContractPlacement placement = (ContractPlacement) state.first();
        Contract contract = placement.contract();
        NamedValue length = (NamedValue) state.second();
        // Saved before the contract, so the title, details, ' in ' and expression are all bound to
        // the placement.
        int placementStart = collector.size();
        addContractTokens(state, contract, collector, pos, depth, truth, rhs);
        collector.addElement(new TalkItem(state, 91,
                " in ", depth));
        Expression expr = placement.expression();
        // Five expression types are written. Any other adds no words, leaving just ' in ' before
        // the relation.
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
        // Example: 'begins' becomes 'begins with' and 'ends' becomes 'ends with'; any other word,
        // such as 'is', is written unchanged.
        if (relation.equals("begins") || relation.equals("ends")) {
            relation += " with";
        }
        collector.addElement(new TalkItem(state, 41, relation,
                pos));
        collector.addElement(new TalkItem(state, 91, " "));
        // The length token is owned by the NamedValue but is also bound to the placement, so both
        // nodes cover it.
        int lengthStart = collector.size();
        collector.addElement(new TalkItem(state, length,
                1, length.describe(), pos));
        bindElements(placement, collector, lengthStart);
    }

    private static void describeImpliedHolding(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth,
            boolean rhs) {
        // Reads as 'holding <subject> implied in <suit> <relation> <length>'. truth picks kind 28
        // or 29 for the subject. The first operand must be an ImpliedHolding and the second a
        // NamedValue.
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
        // Saved after ' implied in ', so only the suit words are bound to the holding here, not
        // the fixed words before them.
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
        // The same 'with' extension as in describeContractLength: 'begins' and 'ends' gain a
        // trailing ' with'.
        if (relation.equals("begins") || relation.equals("ends")) {
            relation += " with";
        }
        collector.addElement(new TalkItem(state, 41, relation,
                pos));
        collector.addElement(new TalkItem(state, 91, " "));
        int lengthStart = collector.size();
        collector.addElement(new TalkItem(state, length,
                1, length.describe(), pos));
        // The length token is bound to the holding as well as being owned by the NamedValue.
        bindElements(holding, collector, lengthStart);
    }

    private static void describeLedTrick(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        // Reads as '<subject> led <suit> <trick relation> <N> trick <relation> <suffix>', with the
        // subject as kind 28 or 29 by truth. The first operand must be a LedTrick.
        LedTrick ledTrick = (LedTrick) state.first();
        Expression expr = ledTrick.expression();
        FixedValue trick = ledTrick.value();
        if (truth)
            collector.addElement(new TalkItem(state, ledTrick,
                    28, ledTrick.subject().describe(),
                    pos));
        else
            collector.addElement(new TalkItem(state, ledTrick,
                    29, ledTrick.subject().describe(),
                    pos));
        collector.addElement(new TalkItem(state, 91,
                " led ", depth));
        // Saved after ' led ', so the subject stays outside the range bound to ledTrick while the
        // suit words through ' trick' are inside it.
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
        // The trick's own relation word sits inside kind 91 text, padded with spaces, rather than
        // forming a node token.
        collector.addElement(new TalkItem(state, 91, " "
                + trick.getRelation() + " ", depth));
        collector.addElement(new TalkItem(state, trick,
                1, trick.number(), pos));
        collector.addElement(new TalkItem(state, 91,
                " trick", depth));
        bindElements(ledTrick, collector, suitStart);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, ledTrick,
                10, state.suffix(), pos));
    }

    private static void describeLeaderOf(DisplayState state,
            Vector<TalkItem> collector, int pos, int depth, boolean truth) {
        // Reads as 'the leader of <source> <relation> <suffix>'. A PairSource goes through
        // describePairSource to the six-argument describeLedTrick, and a FixedValue through
        // describeFixedValue to describeTrick. Any other source adds no words, and the bind then
        // runs over an empty range.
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
        // Writes a length relation. The first operand must be a Holding, written as starting a
        // sentence, with truth as isTakes and rhs as sayPlayerSide.
        Holding first = (Holding) state.first();
        describeSuitLength(state, first, collector, pos, depth, true, truth,
                rhs);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        Annotated second = state.second();
        // The right side is dispatched by type. A right Holding is written with startsSentence
        // false, and the fallback writes the suffix as kind 2 tied to the right operand.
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
        // Compares levels. The first operand must be a LevelCounter, written as 'the level of …'.
        // Only another LevelCounter on the right gets the same wording; anything else writes the
        // suffix as kind 10 tied to the left counter.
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
        // The first operand must be a HighLowCall, written with startsSentence true so it begins
        // with the plain words 'the number of '. The right side is always the suffix, kind 9, tied
        // to the second operand.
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
        // The first operand must be an EntryCall, written as 'the number of tricks <type>'. The
        // right side is the suffix as kind 44, with no node.
        EntryCall first = (EntryCall) state.first();
        describeTrickCount(state, first, collector, pos, depth);
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 41, state
                .relationWord(), pos));
        collector.addElement(new TalkItem(state, 91, " "));
        collector.addElement(new TalkItem(state, 44,
                state.suffix(), pos));
    }

/**
 * Format the reason for a bid.
 */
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

      // The left operand must be a ManaNode, written by describeTricksTaken with describeSuit as
      // startsSentence. The right side is then dispatched over the types below.
      final ManaNode node = (ManaNode) state.getLeft();
      describeTricksTaken(
            state,
            node,
            text,
            width,
            scale,
            describeSuit);
      // AppContext.debug, a separate flag from the debugMode used elsewhere in this class, adds a
      // marker token naming this describer.
      if (AppContext.debug) {
         text.addElement(new TalkItem(" (vxnumxpect)"));
      }
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));

      // Types are tested in order, so the first one the right operand matches decides the wording.
      // An unlisted type gives a text-only ERROR token carrying its text and class.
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
         final CostNode tricksLeft = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksLeft,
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
         // A Holding on the right is written with startsSentence false, describeSuit as isTakes
         // and describeLow as sayPlayerSide.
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
         // Kind 52 marks a counter on the right side, the same code describeComparison uses.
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

      // The left operand must be a DamageNode, written by describeTrickPass. Only the right-hand
      // types listed below are described; any other reaches the ERROR token.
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
         final CostNode tricksLeft = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksLeft,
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

      // The left operand must be a CostNode, written through describeTricksLeftCount, the
      // forwarding name for the TextContext describeTricksLeft.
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
         final CostNode tricksLeft = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksLeft,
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
         // Unlike in describeTricksExpected, a Holding on the right here is written with
         // startsSentence true.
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

      // The left operand must be a ColorNode, written by describeSuits as 'the number of … suits …
      // hold(s) if … lead(s)'. indent is the position of node and relation tokens, and width that
      // of the connecting text.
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
         final CostNode tricksLeft = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksLeft,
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

      // The left operand must be an EntriesCall, written by describeEntriesCount, which is the
      // EntriesCall overload of describeCount.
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
         final CostNode tricksLeft = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksLeft,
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

      // The left operand must be a MakeEntryAction, written by describeCreate with canRun as the
      // label flag. The right side is its text as kind 9, tied to the right operand itself.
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

      // This five-argument describeStopper takes the display state. The left operand must be a
      // StopperAction, which describeStopperAction hands to the TextContext overload of
      // describeStopper.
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

      // The left operand must be a StoppersCall, written by describeLength as 'the length <who>
      // need(s) for a stopper in …'.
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
         final CostNode tricksLeft = (CostNode) countSource;
         describeTricksLeftCount(
               state,
               tricksLeft,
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

      // The left operand must be a BlockedAction. describeBlockedAction forwards it to the
      // TextContext describeBlocked, which writes the high, mid and low counts.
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

      // Reads as '<player> opened the bidding <relation> <value>'. describeSuit picks kind 28 or
      // 29 for the player; the fixed phrase is at scale, and the value is kind 10 tied to the
      // action.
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

      // Same shape as describeOpeningBid with ' overcalled'; the left operand must be an
      // OvercallAction.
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

      // Same shape again with ' passed on opening bid'; the left operand must be a
      // PassOpeningAction.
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

      // Reads as '<player> played high-low in <suit> <relation> <value>'. The left operand must be
      // a HighLowAction.
      final HighLowAction node = (HighLowAction) state.getLeft();
      if (describeSuit) {
         text.addElement(new TalkItem(state, node, 28, node.getPlayer().getText(), width));
      }
      else {
         text.addElement(new TalkItem(state, node, 29, node.getPlayer().getText(), width));
      }
      text.addElement(new TalkItem(state, 91, " played high-low in ", scale));
      Expression exp = node.getSuitExpression();
      // start marks the beginning of the suit phrase so that phrase can be bound to the action.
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
         // For an unlisted suit expression, the suit text is written tied to the action and start
         // moves past it, so the bind below covers nothing.
         text.addElement(new TalkItem(state, node, 1, node.getSuitText(), width));
         start = text.size();
      }

      bindElements(node, text, start);
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, 41, state.getOperatorText(), width));
      text.addElement(new TalkItem(state, 91, " "));
      text.addElement(new TalkItem(state, node, 10, state.getRightText(), width));
   }

// Private helpers that append the line items for a played card, a void, steps, and pairs of a
// first item with a following one, using the describe helpers of this class.
    private static void appendPlayedLine(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // Reads as '<subject> played low-high in <suit> <relation> <value>'; isLabel picks kind 28
        // or 29 for the subject label. The first operand must be a PlayedLine.
        PlayedLine pl = (PlayedLine) v.getFirst();
        if (isLabel)
            out.addElement(new TalkItem(v, pl, 28, pl.getSubject().getLabel(), bandId));
        else
            out.addElement(new TalkItem(v, pl, 29, pl.getSubject().getLabel(), bandId));
        out.addElement(new TalkItem(v, 91, " played low-high in ", screen));
        Expression p = pl.getExpression();
        int start = out.size();
        if (p instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) p, out, bandId, screen, isLabel, false);
        else if (p instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) p, out, bandId, screen, isLabel);
        else if (p instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) p, out, bandId, screen, false);
        else if (p instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) p, out, bandId, screen);
        else if (p instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) p, out, bandId, screen);
        else {
            // Fallback writes the line's description tied to it and moves start past it, so
            // nothing further is bound.
            out.addElement(new TalkItem(v, pl, 1, pl.getDescription(), bandId));
            start = out.size();
        }
        bindElements(pl, out, start);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, pl, 10, v.getValueText(), bandId));
    }

    private static void appendShowedVoidLine(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // Same shape with ' showed void in ', for a VoidLine first operand.
        VoidLine vl = (VoidLine) v.getFirst();
        if (isLabel)
            out.addElement(new TalkItem(v, vl, 28, vl.getSubject().getLabel(), bandId));
        else
            out.addElement(new TalkItem(v, vl, 29, vl.getSubject().getLabel(), bandId));
        out.addElement(new TalkItem(v, 91, " showed void in ", screen));
        Expression p = vl.getExpression();
        int start = out.size();
        if (p instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) p, out, bandId, screen, isLabel, false);
        else if (p instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) p, out, bandId, screen, isLabel);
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

    private static void appendStepsLine(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // Reads as 'steps in <quantifier> <level> <suit> <relation> <value>'. 'steps in ' is
        // written before start, so only the named-place words are bound to the steps line.
        StepsLine sl = (StepsLine) v.getFirst();
        out.addElement(new TalkItem(v, 91, "steps in ", screen));
        int start = out.size();
        describeNamedPlace(v, sl.getTarget(), out, bandId, screen, isLabel);
        bindElements(sl, out, start);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, sl, 10, v.getValueText(), bandId));
    }

    private static void appendPairWithNodeFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // The first operand must be an ExpressionNode, written with singular false. The second is
        // dispatched by type, and the fallback writes the value text as kind 1 tied to the second
        // operand.
        describeNode(v, (ExpressionNode) v.getFirst(), out, bandId, screen, isLabel, false);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isLabel, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isLabel);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isLabel);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isLabel);
        else
            out.addElement(new TalkItem(v, s, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithSuitWordFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // Same as appendPairWithNodeFirst, with a ChoiceNode first; describeSuitWord adds ' suit'
        // after its words.
        describeSuitWord(v, (ChoiceNode) v.getFirst(), out, bandId, screen, isLabel);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isLabel, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isLabel);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isLabel);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isLabel);
        else
            out.addElement(new TalkItem(v, s, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithTrickSuitFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // The first operand must be a DummyCounter. Besides the shared right-hand types, this
        // version also accepts a PairSource. A PlainNode is written as the value text, kind 10,
        // tied to the first operand.
        DummyCounter dc = (DummyCounter) v.getFirst();
        describeTrickSuit(v, dc, out, bandId, screen);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isLabel, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isLabel);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof PairSource)
            describeLedTrick(v, (PairSource) s, out, bandId, screen, isLabel);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isLabel);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isLabel);
        else if (s instanceof PlainNode)
            out.addElement(new TalkItem(v, dc, 10, v.getValueText(), bandId));
        else
            out.addElement(new TalkItem(v, s, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithSuitNameFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // Same as appendPairWithTrickSuitFirst with a HighLowDummy first; a PlainNode on the right
        // is tied to that first operand.
        HighLowDummy sdn = (HighLowDummy) v.getFirst();
        describeSuitName(v, sdn, out, bandId, screen);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isLabel, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isLabel);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof PairSource)
            describeLedTrick(v, (PairSource) s, out, bandId, screen, isLabel);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isLabel);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isLabel);
        else if (s instanceof PlainNode)
            out.addElement(new TalkItem(v, sdn, 10, v.getValueText(), bandId));
        else
            out.addElement(new TalkItem(v, s, 1, v.getValueText(), bandId));
    }

    private static void appendPairWithSuitByFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // The first operand must be a PartnerSuit. A PlainNode on the right is tied to it, and
        // other unlisted types write the value text as kind 10 tied to the second operand.
        PartnerSuit ps = (PartnerSuit) v.getFirst();
        describeSuitBy(v, ps, out, bandId, screen, isLabel);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isLabel, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isLabel);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isLabel);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isLabel);
        else if (s instanceof PlainNode)
            out.addElement(new TalkItem(v, ps, 10, v.getValueText(), bandId));
        else
            out.addElement(new TalkItem(v, s, 10, v.getValueText(), bandId));
    }

    private static void appendPairWithOpeningFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // The first operand must be a HighLowLeader, written with singular false. The fallback is
        // kind 10 tied to the second operand.
        describeOpening(v, (HighLowLeader) v.getFirst(), out, bandId, screen, false);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isLabel, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isLabel);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isLabel);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isLabel);
        else
            out.addElement(new TalkItem(v, s, 10, v.getValueText(), bandId));
    }

    private static void appendPairWithSuitOfFirst(DisplayState v, Vector<TalkItem> out, int bandId, int screen, boolean isLabel) {
        // The first operand must be a ReferenceNode, written as 'the suit of a <x> step bid'.
        describeSuitOf(v, (ReferenceNode) v.getFirst(), out, bandId, screen, isLabel);
        out.addElement(new TalkItem(v, 91, " "));
        out.addElement(new TalkItem(v, 41, v.getOperatorText(), bandId));
        out.addElement(new TalkItem(v, 91, " "));
        Annotated s = v.getSecond();
        if (s instanceof ExpressionNode)
            describeNode(v, (ExpressionNode) s, out, bandId, screen, isLabel, false);
        else if (s instanceof ChoiceNode)
            describeSuitWord(v, (ChoiceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof DummyCounter)
            describeTrickSuit(v, (DummyCounter) s, out, bandId, screen);
        else if (s instanceof HighLowDummy)
            describeSuitName(v, (HighLowDummy) s, out, bandId, screen);
        else if (s instanceof PartnerSuit)
            describeSuitBy(v, (PartnerSuit) s, out, bandId, screen, isLabel);
        else if (s instanceof HighLowLeader)
            describeOpening(v, (HighLowLeader) s, out, bandId, screen, false);
        else if (s instanceof ReferenceNode)
            describeSuitOf(v, (ReferenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof SetNode)
            describeTrick(v, (SetNode) s, out, bandId, screen);
        else if (s instanceof SequenceNode)
            describeHandCard(v, (SequenceNode) s, out, bandId, screen, isLabel);
        else if (s instanceof FilterNode)
            describeSuitHolding(v, (FilterNode) s, out, bandId, screen, isLabel);
        else if (s instanceof TargetSpec)
            describeSuitAttribute(v, (TargetSpec) s, out, bandId, screen, isLabel);
        else
            out.addElement(new TalkItem(v, s, 10, v.getValueText(), bandId));
    }

// Builds the talk items that describe the nodes of a bid explanation and their operands.
   private static void describeSuitVariableAttribute( DisplayState  displayState
                                             ,Vector<TalkItem> leafItems
                                             ,int             basis
                                             ,int             parentGroup
                                             ,boolean         forBid
                                             )
   {
      // Writes an attribute relation. The left must be an ActorType, whose expression and quoted
      // attribute come from describeQuoted. The right side is not described by type; its text is
      // written as kind 10 tied to the actor.
      ActorType actor  = (ActorType) displayState.getLeft();
      describeQuoted( displayState, actor, leafItems,basis,parentGroup,forBid );

      leafItems.addElement( new TalkItem
                            ( displayState, 91, " "
                            )
                          );

      leafItems.addElement( new TalkItem
                            ( displayState, 41, displayState.getOperator(), basis
                            )
                          );

      leafItems.addElement( new TalkItem
                            ( displayState, 91, " "
                            )
                          );

      displayState.getRight();

      leafItems.addElement( new TalkItem( displayState
                                         ,actor
                                         ,10
                                         ,displayState.getRightText()
                                         ,basis
                                         )
                          );
   }

   private static void describeAssignment( DisplayState  displayState
                                          ,Vector<TalkItem> leafItems
                                          ,int             basis
                                          ,int             parentGroup
                                          ,boolean         forBid
                                          )
   {
      // The left must be a BlockedCall, written as 'the number of … with … attribute "…"'. A
      // ChangeCall on the right is written with kind 1, not the 52 the comparison describers use,
      // and the fallback value text is tied to the left call.
      BlockedCall blockedCall = (BlockedCall) displayState.getLeft();
      describeAttributeCount
                 ( displayState
                  ,blockedCall
                  ,leafItems,basis,parentGroup,forBid
                  );

      leafItems.addElement( new TalkItem
                            ( displayState, 91, " "
                            )
                          );

      leafItems.addElement( new TalkItem
                            ( displayState, 41, displayState.getOperator(), basis
                            )
                          );

      leafItems.addElement( new TalkItem
                            ( displayState, 91, " "
                            )
                          );

      Annotated  right = displayState.getRight();
      if( right instanceof PassCall )
      { describeRange(displayState,((PassCall)right)
                          ,leafItems,basis,parentGroup
                          );
      }
      else if( right instanceof ChangeCall )
      { describeCounter(displayState,((ChangeCall)right)
                                       ,leafItems,basis,parentGroup
                                       ,1,forBid
                                       );
      }
      else if( right instanceof BlockedCall )
      { describeAttributeCount( displayState
                               ,(BlockedCall) right
                               ,leafItems,basis,parentGroup,forBid
                               );
      }
      else
      { leafItems.addElement( new TalkItem( displayState
                                 ,blockedCall
                                 ,10
                                 ,displayState.getRightText()
                                 ,basis
                                 )
                   );
      }
   }

   private static void describeSuitAttributeOf( DisplayState  displayState
                                               ,Vector<TalkItem> leafItems
                                               ,int             basis
                                               ,int             parentGroup
                                               ,boolean         forBid
                                               )
   {
      // The left must be a TargetSpec, written by describeSuitAttribute. A SetNode on the right
      // goes through describeSet to describeTrick, and the fallback is kind 10 tied to the right
      // operand.
      TargetSpec targetSpec = (TargetSpec) displayState.getLeft();
      describeSuitAttribute(displayState,targetSpec
                          ,leafItems,basis,parentGroup,forBid
                          );

      leafItems.addElement( new TalkItem
                            ( displayState, 91, " "
                            )
                          );

      leafItems.addElement( new TalkItem
                            ( displayState, 41, displayState.getOperator(), basis
                            )
                          );

      leafItems.addElement( new TalkItem
                            ( displayState, 91, " "
                            )
                          );

      Annotated  right = displayState.getRight();
      if( right instanceof ExpressionNode )
      { describeNode(displayState,((ExpressionNode)right)
                     ,leafItems,basis,parentGroup,forBid,false
                     );
      }
      else if( right instanceof ChoiceNode )
      { describeSuitWord(displayState,((ChoiceNode)right)
                          ,leafItems,basis,parentGroup,forBid
                          );
      }
      else if( right instanceof DummyCounter )
      { describeTrickSuit( displayState
                          ,(DummyCounter) right
                          ,leafItems,basis,parentGroup
                          );
      }
      else if( right instanceof HighLowDummy )
      { describeSuitName( displayState
                         ,(HighLowDummy) right
                         ,leafItems,basis,parentGroup
                         );
      }
      else if( right instanceof PartnerSuit )
      { describeSuitBy( displayState, (PartnerSuit) right
                       ,leafItems,basis,parentGroup,forBid
                       );
      }
      else if( right instanceof HighLowLeader )
      { describeOpening( displayState
                        ,(HighLowLeader) right
                        ,leafItems,basis,parentGroup,false
                        );
      }
      else if( right instanceof ReferenceNode )
      { describeSuitOf(displayState,((ReferenceNode)right)
                    ,leafItems,basis,parentGroup,forBid
                    );
      }
      else if( right instanceof SetNode )
      { describeSet( displayState
                    ,(SetNode) right
                    ,leafItems,basis,parentGroup
                    );
      }
      else if( right instanceof SequenceNode )
      { describeHandCard( displayState, (SequenceNode) right
                         ,leafItems,basis,parentGroup,forBid
                         );
      }
      else if( right instanceof FilterNode )
      { describeSuitHolding
                              ( displayState, (FilterNode) right
                               ,leafItems,basis,parentGroup
                               ,forBid
                               );
      }
      else if( right instanceof TargetSpec )
      { describeSuitAttribute( displayState,((TargetSpec)right)
                              ,leafItems,basis,parentGroup
                              ,forBid
                              );
      }
      else
      { leafItems.addElement( new TalkItem( displayState
                               ,right
                               ,10
                               ,displayState.getRightText()
                               ,basis
                               )
                   );
      }
   }

   private static void describeOnTarget( DisplayState  displayState
                        ,Vector<TalkItem> leafItems
                        ,int             basis
                        ,int             parentGroup
                        ,boolean         forBid
                        )
   {
      // Reads as 'on [the] <target> <qualifier>, <quantifier> <number> <condition>'. The left must
      // be a TargetSelector, and the relation operator is not written.
      TargetSelector clause = (TargetSelector) displayState.getLeft();
      leafItems.addElement
                 ( new TalkItem
                       ( displayState
                        ,91,"on "
                        )
                   );

      String fullText = clause.getTarget();
      // Example: target 'any' gives 'on any …', while any other target T gives 'on the T …'.
      if( !fullText.equals("any") )
      {
         leafItems.addElement
                    ( new TalkItem
                          ( displayState
                           ,91,"the ",parentGroup
                           )
                      );
      }

      // forBid picks kind 1 for the target, otherwise kind 2.
      if( forBid )
      {
         leafItems.addElement( new TalkItem
                                ( displayState
                                 ,clause
                                 ,1
                                 ,fullText
                                 ,basis
                                 )
                             );
      }
      else
      {
         leafItems.addElement( new TalkItem
                                ( displayState
                                 ,clause
                                 ,2
                                 ,fullText
                                 ,basis
                                 )
                             );
      }

      leafItems.addElement
                 ( new TalkItem
                       ( displayState, 91, " ", parentGroup
                       )
                 );

      leafItems.addElement
           ( new TalkItem
               ( displayState, clause, 3, clause.getQualifier(), basis
               )
           );

      leafItems.addElement
           ( new TalkItem
               ( displayState,91,", ",parentGroup
               )
           );

      leafItems.addElement
           ( new TalkItem
               ( displayState, clause, 29
                ,clause.getQuantifier().getText(), basis
               )
           );

      leafItems.addElement
           ( new TalkItem( displayState, 91, " ", parentGroup
                         )
            );

      // The number text depends on the display state's settings, which are passed to the clause.
      String number = clause.getNumberText(displayState.getSettings());
      leafItems.addElement
           ( new TalkItem( displayState, clause, 4, number
                                ,basis
                         )
            );

      leafItems.addElement
           ( new TalkItem( displayState, 91, " ", parentGroup
                         )
            );

      // The condition is placed at basis + 160, apart from the other node tokens at basis.
      leafItems.addElement
           ( new TalkItem( displayState, clause, 5
                          ,clause.getCondition(), basis + 160
                         )
            );
   }

   private static void describeVulnerability( DisplayState  displayState
                                             ,Vector<TalkItem> leafItems
                                             ,int             basis
                                             ,int             parentGroup
                                             ,boolean         forBid
                                            )
   {
      // Writes '<we|they> are vulnerable <relation> <value>'. isOurSide picks 'we', otherwise
      // 'they', as kind 1 or 2 by forBid. The left must be a PlayerGroup.
      PlayerGroup  group = (PlayerGroup) displayState.getLeft();
      String fullText;
      if( group.isOurSide() ) { fullText = "we";   }
      else        { fullText = "they"; }
      if( forBid )
      { leafItems.addElement
           ( new TalkItem
               ( displayState, group, 1, fullText, basis
               )
           );
      }
      else
      { leafItems.addElement
           ( new TalkItem
               ( displayState, group, 2, fullText, basis
               )
           );
      }

      // The fixed phrase ends with a space, so the relation token follows it directly with no
      // extra separator.
      leafItems.addElement
           ( new TalkItem
               ( displayState,91," are vulnerable ",parentGroup
               )
           );

      leafItems.addElement
           ( new TalkItem( displayState, 41, displayState.getOperator(), basis
                         )
            );

      leafItems.addElement
           ( new TalkItem
               ( displayState,91," "
               )
           );

      // The value is kind 3 tied to the group.
      leafItems.addElement
           ( new TalkItem
               ( displayState,group,3,displayState.getRightText(),basis
               )
           );

      return;
   }

   private static void describeLeftOut( DisplayState  displayState
                             ,Vector<TalkItem> leafItems
                             ,int             basis
                             ,int             parentGroup
                             ,boolean         forBid
                             )
   {
      // Reads as '<quantifier> <verb> left out <relation> <value>'. The left must be a
      // LeftOutItem, and forBid picks kind 28 or 29 for the quantifier.
      LeftOutItem instance = (LeftOutItem) displayState.getLeft();

      String fullText = instance.getQuantifier().getText();

      if( forBid )
      { leafItems.addElement
             ( new TalkItem( displayState,instance,28,fullText,basis
                           )
              );
      }
      else
      { leafItems.addElement
             ( new TalkItem( displayState,instance,29,fullText,basis
                           )
              );
      }

      String verb;
      // A quantifier number of 0 takes the verb from context.wording, so context must be set; any
      // other number uses 'is'. Example: number 0 gives ' <verb> left out ', and number 2 gives '
      // is left out '.
      if( instance.getQuantifier().getNumber() == 0 ) {
         verb = context.wording.getVerb();
      }
      else verb = "is";

      leafItems.addElement
              ( new TalkItem( displayState
                             ,91," "+verb+" left out "
                             ,parentGroup
                             )
              );

      leafItems.addElement
              ( new TalkItem( displayState,41,displayState.getOperator()
                             ,basis
                             )
              );

      leafItems.addElement
       ( new TalkItem(displayState,91," "));

      // The value is kind 1 tied to the left-out item.
      leafItems.addElement
       ( new TalkItem( displayState
                       ,instance
                       ,1
                       ,displayState.getRightText()
                       ,basis
                       )
       );
      return;
   }

   private static void describeWinnerOf( DisplayState  displayState
                                        ,Vector<TalkItem> leafItems
                                        ,int             basis
                                        ,int             parentGroup
                                        ,boolean         forBid
                                        )
   {
      // Reads as 'the winner of <trick> <relation> <value>'. The left must be a WinnerClause.
      WinnerClause  clause = (WinnerClause) displayState.getLeft();
      leafItems.addElement
                 ( new TalkItem
                   ( displayState,91
                    ,"the winner of "
                    ,parentGroup
                    )
                 );

      // top is saved after 'the winner of ', so only the trick phrase is bound to the clause.
      int         top    = leafItems.size();
      WinnerSource source = clause.getSource();
      // A PairSource is written as a led trick and a FixedValue by the FixedValue describeTrick.
      // Any other source adds nothing.
      if( source instanceof PairSource )
      { describeLedTrick( displayState,((PairSource)source)
                                         ,leafItems,basis,parentGroup
                                         ,forBid
                                         );
      }
      else if( source instanceof FixedValue )
      { describeTrick( displayState
                      ,(FixedValue) source
                      ,leafItems,basis,parentGroup
                      );
      }
      bindElements( clause,leafItems,top );

      leafItems.addElement
                 ( new TalkItem
                   ( displayState,91," ")
                 );

      leafItems.addElement
               ( new TalkItem
                 ( displayState,41,displayState.getOperator(),basis
                 )
               );

      leafItems.addElement
               ( new TalkItem
                 ( displayState,91," ")
               );

      // The value is kind 44 with no node.
      leafItems.addElement
              ( new TalkItem
                 ( displayState, 44, displayState.getRightText()
                  ,basis
                 )
              );

      return;
   }

   private static void describePairing( DisplayState  displayState
                                       ,Vector<TalkItem> leafItems
                                       ,int             basis
                                       ,int             parentGroup
                                       ,boolean         forBid
                                       )
   {
      // Both sides are trick phrases. The left must be a PairSource; the right is a led trick, a
      // fixed trick, or failing both its text as kind 1 tied to itself.
      describeLedTrick( displayState
                       ,(PairSource) displayState.getLeft()
                       ,leafItems,basis,parentGroup,forBid
                       );

      leafItems.addElement
               ( new TalkItem
                 ( displayState,91," ")
               );

      leafItems.addElement
               ( new TalkItem
                 ( displayState,41,displayState.getOperator(),basis
                 )
               );

      leafItems.addElement
               ( new TalkItem
                 ( displayState,91," ")
               );

      Annotated  right = displayState.getRight();
      if( right instanceof PairSource )
      { describeLedTrick
            ( displayState,((PairSource)right)
             ,leafItems,basis,parentGroup
             ,forBid
             );
      }
      else if( right instanceof FixedValue )
      { describeTrick
            ( displayState,((FixedValue)right)
             ,leafItems,basis,parentGroup
             );
      }
      else
      { leafItems.addElement
         ( new TalkItem( displayState,right,1
                               ,right.getText()
                               ,basis
                               )
                      );
      }
      return;
   }

   private static void describeSingleItem( DisplayState  displayState
                                          ,Vector<TalkItem> leafItems
                                          ,int             basis
                                          ,int             parentGroup
                                          ,boolean         forBid
                                          )
   {
      // The left must be a PairedItem, written as 'the number of times … was led by <player>'. The
      // right side is its own text as kind 1 tied to itself.
      describeTimesLed
           ( displayState
            ,(PairedItem) displayState.getLeft()
            ,leafItems,basis,parentGroup,forBid
            );

      leafItems.addElement
               ( new TalkItem
                 ( displayState,91," ")
               );

      leafItems.addElement
           ( new TalkItem( displayState, 41, displayState.getOperator()
                         ,basis
                         )
            );

      Annotated  other     = displayState.getRight();
      String  suitString = other.getText();

      leafItems.addElement
                 ( new TalkItem
                   ( displayState,91," ")
                 );

      leafItems.addElement
           ( new TalkItem( displayState, other, 1
                         ,suitString, basis
                         )
            );

      return;
   }

   private static void describeCardsCount( DisplayState  displayState
                                           ,Vector<TalkItem> leafItems
                                           ,int             basis
                                           ,int             parentGroup
                                           ,boolean         forBid
                                           ,boolean         leaf
                                          )
   {
      // The left must be a CountSource, written by describeCardsBy as 'the number of cards …'.
      // leaf is passed only to a Holding on the right, as sayPlayerSide.
      describeCardsBy
                   ( displayState
                    ,(CountSource) displayState.getLeft()
                    ,leafItems,basis,parentGroup,forBid
                    );

      leafItems.addElement
               ( new TalkItem
                 ( displayState,91," ")
               );

      leafItems.addElement
            ( new TalkItem(displayState,41,displayState.getOperator()
                          ,basis
                          )
            );

      leafItems.addElement
             (new TalkItem(displayState,91," "));

      Annotated  count = displayState.getRight();

      // Right-hand types are tested in order, with kind 52 for a counter. An unlisted type gives a
      // text-only ERROR token with its class and text.
      if( count instanceof PassCall )
      { describeRange( displayState,((PassCall)count)
                                      ,leafItems,basis,parentGroup
                                     );
      }
      else if( count instanceof ChangeCall )
      { describeCounter( displayState
                                       ,((ChangeCall)count)
                                       ,leafItems,basis,parentGroup
                                       ,52,forBid
                                      );
      }
      else if( count instanceof Holding )
      { describeSuitLength( displayState
                                          ,(Holding) count
                                          ,leafItems,basis,parentGroup
                                          ,false,forBid
                                          ,leaf
                                          );
      }
      else if( count instanceof CountSource )
      { describeCardsBy
             ( displayState,((CountSource)count)
                          ,leafItems,basis,parentGroup
                          ,forBid
                          );
      }
      else if( count instanceof ChangeCall )
      { describeCounter( displayState
                                       ,((ChangeCall)count)
                                       ,leafItems,basis,parentGroup
                                       ,52,forBid
                                      );
      }
      else if( count instanceof PowerNode )
      { describeImpliedCount( displayState
                             ,(PowerNode) count
                             ,leafItems,basis,parentGroup,forBid
                             );
      }
      else if( count instanceof Counter )
      { describeCount( displayState,((Counter)count)
                                     ,leafItems,basis,parentGroup
                                     ,forBid
                                     );
      }
      else if( count instanceof ManaNode )
      { describeTricksTaken( displayState
                            ,(ManaNode) count
                            ,leafItems,basis,parentGroup,forBid
                            );
      }
      else if( count instanceof EntryCall )
      { describeTrickCount( displayState
                           ,(EntryCall) count
                           ,leafItems,basis,parentGroup
                           );
      }
      else if( count instanceof DamageNode )
      { describeTrickPass( displayState
                          ,(DamageNode) count
                          ,leafItems,basis,parentGroup,forBid
                          );
      }
      else if( count instanceof CostNode )
      { describeTricksLeft( displayState
                           ,(CostNode) count
                           ,leafItems,basis,parentGroup
                           ,forBid
                           );
      }
      else if( count instanceof ColorNode )
      { describeSuits( displayState
                      ,(ColorNode) count
                      ,leafItems,basis,parentGroup,forBid
                      );
      }
      else if( count instanceof EntriesCall )
      { describeEntries( displayState,((EntriesCall)count)
                                     ,leafItems,basis,parentGroup
                                     ,forBid
                                     );
      }
      else if( count instanceof StoppersCall )
      { describeLength( displayState
                       ,(StoppersCall) count
                       ,leafItems,basis,parentGroup,forBid
                       );
      }
      else if( count instanceof ValueNode )
      { describeName( displayState
                     ,(ValueNode) count
                     ,leafItems,basis,parentGroup
                     );
      }
      else
      { leafItems.addElement
                     ( new TalkItem( "ERROR displaying number of cards " +
                                    "above some card " +
                                    count.getClass().getName()   + " " +
                                    count.getText(),basis
                                   )
                      );
      }
      return;
   }

   private static void describeAttributeNamed(  DisplayState  displayState
                                               ,Vector<TalkItem> leafItems
                                               ,int             basis
                                               ,int             parentGroup
                                               )
   {
      // Reads as '<pronoun> <verb> [not] using <name>'. The left must be a VariableItem. Pronoun
      // and verb come from context.wording, so context must be set.
      VariableItem constraint = (VariableItem) displayState.getLeft();

      String pronoun = context.wording.getPronoun();
      leafItems.addElement
           ( new TalkItem
                 ( displayState,constraint,1,pronoun,basis
                 )
           );

      leafItems.addElement
           ( new TalkItem
                 ( displayState,91," ")
           );
      String verb;
      // Only the exact operator 'is' keeps the verb plain; any other operator adds ' not'. The
      // verb is kind 27 tied to the constraint.
      if( displayState.getOperator().equals("is"))
      {
         verb = context.wording.getVerb();
      }
      else
      { verb = context.wording.getVerb()+" not";
      }
      leafItems.addElement
           ( new TalkItem
                 ( displayState,constraint,27
                  ,verb,basis
                 )
           );

      leafItems.addElement
           ( new TalkItem
                 ( displayState,91," using "
                  ,parentGroup
                 )
           );

      leafItems.addElement
           ( new TalkItem
                 ( displayState,constraint,2
                  ,constraint.getName(),basis
                 )
           );

      return;
   }

   private static void describeUsingCheck( DisplayState  displayState
                                          ,Vector<TalkItem> leafItems
                                          ,int             basis
                                          ,int             parentGroup
                                          ,boolean         forBid
                                          )
   {
      // Writes the left operand's own text as kind 1 or 2 by forBid, then the relation, then the
      // right operand's text as kind 10 tied to the left.
      Annotated relation = displayState.getLeft();
      Annotated value    = displayState.getRight();
      String fullText = relation.getText();

      if( forBid )
      { leafItems.addElement
          ( new TalkItem( displayState,relation,1,fullText,basis
                        )
           );
      }
      else
      { leafItems.addElement
          ( new TalkItem( displayState,relation,2,fullText,basis
                        )
           );
      }

      leafItems.addElement
           ( new TalkItem( displayState,91," ")
           );

      leafItems.addElement
           ( new TalkItem( displayState, 41, displayState.getOperator()
                         ,basis
                         )
            );

      leafItems.addElement
           ( new TalkItem( displayState,91," ")
           );

      leafItems.addElement
         ( new TalkItem( displayState,relation,10
                           ,value.getText(),basis
                       )
       );

      return;
   }

   private static void describeCollected(DisplayState  displayState
                                        ,Vector<TalkItem> leafItems
                                        ,int             basis
                                        ,int             parentGroup
                                        ,boolean         forBid
                                     )
   {
      // The left must be a CollectionNode, written as its quoted name at basis + 160 by
      // addQuotedName. The right operand's text is kind 10 tied to the left.
      Annotated  relation = displayState.getLeft();
      Annotated  value    = displayState.getRight();

      addQuotedName( displayState,(CollectionNode) relation
                                 ,leafItems,basis,parentGroup
                                 ,forBid
                                 );

      leafItems.addElement
           ( new TalkItem( displayState,91," ")
           );

      leafItems.addElement
           ( new TalkItem( displayState, 41, displayState.getOperator()
                         ,basis
                         )
            );

      leafItems.addElement
           ( new TalkItem( displayState,91," ")
           );

      leafItems.addElement
       ( new TalkItem( displayState,relation,10
                         ,value.getText(),basis
                        )
       );

      return;
   }

   private static void describeDistributionPair( DisplayState  displayState
                                                ,Vector<TalkItem> leafItems
                                                ,int             basis
                                                ,int             parentGroup
                                                ,boolean         forBid
                                                )
   {
      // The left must be a DistributionNode, written as 'the distribution of …'. Only a
      // DistributionTarget on the right is listed entry by entry; anything else gives a text-only
      // ERROR token.
      Annotated  relation = displayState.getLeft();
      Annotated  value    = displayState.getRight();

      describeDistribution
               ( displayState,(DistributionNode) relation
                            ,leafItems,basis,parentGroup,forBid
                            );

      leafItems.addElement( new TalkItem(displayState,91," "));

      leafItems.addElement
           ( new TalkItem( displayState, 41, displayState.getOperator()
                         ,basis
                         )
            );

      leafItems.addElement( new TalkItem(displayState,91," "));

      if( value instanceof DistributionTarget )
      { describeList( displayState,((DistributionTarget)value)
                                    ,leafItems,basis,parentGroup
                                   );
      }
      else
      { leafItems.addElement
              ( new TalkItem( "ERROR displaying distribution sequence "+
                              value.getClass().getName()+" "+
                              value.getText(),basis
                            )
               );
      }
      return;
   }

   private static void describeCardCounts( DisplayState  displayState
                                           ,Vector<TalkItem> leafItems
                                           ,int             basis
                                           ,int             parentGroup
                                           ,boolean         forBid
                                          )
   {
      // The left must be a CountsNode, written by the CountsNode describeCardCount. Only a
      // CountTarget on the right is written, as its four values; anything else gives an ERROR
      // token.
      Annotated relation = displayState.getLeft();
      Annotated value    = displayState.getRight();

      describeCardCount(  displayState
                                          ,(CountsNode) relation
                                          ,leafItems
                                          ,basis
                                          ,parentGroup
                                          ,forBid
                                         );

      leafItems.addElement
           ( new TalkItem( displayState,91," "));

      leafItems.addElement
           ( new TalkItem( displayState, 41, displayState.getOperator()
                         ,basis
                         )
            );

      leafItems.addElement( new TalkItem(displayState,91," "));

      if( value instanceof CountTarget )
      { describeQuadruple( displayState,((CountTarget)value)
                                         ,leafItems,basis,parentGroup
                                        );
      }
      else
      { leafItems.addElement
              ( new TalkItem( "ERROR displaying card counts " +
                              value.getClass().getName()+" "+
                              value.getText(),basis
                            )
               );
      }
      return;
   }

   private static void describeDisplay( DisplayState  displayState
                                       ,Vector<TalkItem> leafItems
                                       ,int             basis
                                       ,int             parentGroup
                                     )
   {
      // Fallback describer: the left and right are written as raw texts, kinds 37 and 44, with no
      // node attached to either.
      displayState.getLeft();

      leafItems.addElement( new TalkItem( displayState, 37, displayState.getLeftText()
                                         ,basis));

      leafItems.addElement( new TalkItem( displayState,91," "));

      leafItems.addElement( new TalkItem( displayState, 41, displayState.getOperator()
                           ,basis));

      leafItems.addElement( new TalkItem( displayState,91," "));

      leafItems.addElement
               ( new TalkItem( displayState, 44, displayState.getRightText()
                     ,basis));
   }

   private static void describeNamedPlace( TextContext   textContext
                                          ,LevelSuit  instance
                               ,Vector<TalkItem> leafItems
                                          ,int        basis
                                          ,int        parentGroup
                                          ,boolean    forBid
                                          )
   {
      // Writes '<quantifier> <level> <suit>'. forBid picks kind 28 or 29 for the first word.
      int  tag;
      if( forBid ) { tag = 28; }
      else { tag = 29; }

      // A null quantifier is written as 'the'. Example: no quantifier, level L and suit S give
      // 'the L S', with L as kind 2 and S as kind 3.
      if( instance.getQuantifier() == null )
      { leafItems.addElement( new TalkItem( textContext
                                 ,instance
                                 ,tag 
                                 ,"the"
                                 ,basis
                                 )
                              );
      }
      else
      { leafItems.addElement( new TalkItem( textContext
                                 ,instance
                                 ,tag 
                                 ,instance.getQuantifier().getText()
                                 ,basis
                                 )
                              );
      }

      leafItems.addElement( new TalkItem( textContext,91," "));

      leafItems.addElement( new TalkItem( textContext
                            ,instance
                            ,2
                            ,instance.getLevel().getText()
                            ,basis
                            ));

      leafItems.addElement( new TalkItem( textContext,91," "));

      leafItems.addElement( new TalkItem( textContext
                            ,instance,3
                            ,instance.getSuit().getText()
                            ,basis
                            ));
   }

   private static void describeClauseChain( TextContext    textContext
                                          ,ClauseNode    instance
                                    ,Vector<TalkItem>     leafItems
                                    ,int       basis
                                    ,int       parentGroup
                                    ,boolean   forBid
                                    )
   {
      // Writes a clause in one of three shapes. With neither subject nor alternate, the clause's
      // own text is written and the method returns. With a subject, the subject, a connecting
      // predicate and the right side are written and bound to the clause. With only an alternate,
      // a step-bid phrase is written and bound.
      SubjectNode  subject   = instance.getSubject();
      Expression  rightSide = instance.getRightSide();
      AlternateNode alternate  = instance.getAlternate();

      if( subject == null && alternate == null )
      {
         if( forBid )
         { leafItems.addElement( new TalkItem( textContext
                                      ,instance
                                      ,1
                                      ,instance.getText()
                                      ,basis
                                      )
                                   );
         }
         else
         { leafItems.addElement( new TalkItem( textContext
                                      ,instance
                                      ,2
                                      ,instance.getText()
                                      ,basis
                                      )
                                   );
         }

         if( AppContext.debugMode )
         { leafItems.addElement( new TalkItem(" (vxbiddefA)") ); }
         return;
      }
      else if( subject != null )
      { int       top   = leafItems.size();
         String subText;
         boolean singular = false;

         subText = subject.getText();

         if( forBid )
         { leafItems.addElement( new TalkItem( textContext
                                      ,subject
                                      ,1
                                      ,subText
                                      ,basis
                                      )
                                   );
         }
         else
         { leafItems.addElement( new TalkItem( textContext
                                      ,subject
                                      ,2
                                      ,subText
                                      ,basis
                                      )
                                   );
         }

         // A numeric subject may drop the predicate: if the right side's text matches an entry in
         // operatorList, only a space is written. Example: subject '1' sets singular, which
         // reaches describeNode and so picks the alternateSuitNames entry for a contract name.
         if( NumberCheck.isNumber( subText ) )
         { if( subText.equals("1") ) { singular=true; }

            if( OperatorTable.matchesOperator
                             ( rightSide.getText()
                              ,operatorList,operatorListSize
                             )
              )
            { leafItems.addElement
                    ( new TalkItem( textContext,91," ")
                    );
            }
            else
            { String predicate = instance.getPredicate();
               leafItems.addElement
                    ( new TalkItem( textContext, 91, " "+predicate+" "
                     ,parentGroup
                                  )
                    );
            }
         }
         else
         { String predicate = instance.getPredicate();
            leafItems.addElement
                    ( new TalkItem( textContext, 91, " "+predicate+" "
                     ,parentGroup
                                  )
                    );
         }

         // Right-side types not listed add nothing. Only describeNode receives singular;
         // describeOpening is given false.
         if( rightSide instanceof ExpressionNode )
         { describeNode
                   ( textContext,(ExpressionNode) rightSide
                    ,leafItems,basis,parentGroup,forBid,singular
                    );
         }
         else if( rightSide instanceof ChoiceNode )
         { describeSuitWord
                ( textContext,(ChoiceNode) rightSide
                             ,leafItems,basis,parentGroup,forBid
                             );
         }
         else if( rightSide instanceof HighLowLeader )
         { describeOpening(  textContext
                           ,(HighLowLeader) rightSide
                           ,leafItems,basis,parentGroup,false
                           );
         }
         else if( rightSide instanceof DummyCounter )
         { describeTrickSuit( textContext
                             ,(DummyCounter) rightSide
                             ,leafItems,basis,parentGroup
                             );
         }
         else if( rightSide instanceof HighLowDummy )
         { describeSuitName( textContext
                            ,(HighLowDummy) rightSide
                            ,leafItems,basis,parentGroup
                            );
         }
         else if( rightSide instanceof PartnerSuit )
         { describeSuitBy( textContext, (PartnerSuit) rightSide
                          ,leafItems,basis,parentGroup,forBid
                          );
         }

         bindElements(instance,leafItems,top);
         if( AppContext.debugMode )
         { leafItems.addElement(new TalkItem(" (vxbiddefB)")); }
         // Returns before the final debug marker, so in debug mode this shape shows only its own
         // marker.
         return;
      }
      else if( alternate != null )
      {  int top = leafItems.size();
         // The alternate shape falls through to the marker at the end of the method.
         describeStepBid( textContext,alternate
                        ,leafItems,basis,parentGroup,forBid
                        );
         bindElements(instance,leafItems,top);
      }

      if( AppContext.debugMode )
      { leafItems.addElement(new TalkItem(" (vxbiddefC)") ); }

      return;
   }

    private static void describeStepBid(TextContext ctx, AlternateNode alt,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        // Writes 'a <text> step bid'. The text is kind 1 when un is set, otherwise kind 2, at
        // position len; the fixed words are at bn.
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
        // Binds the named-place words for the wrapper's level and suit to the wrapper.
        int n = items.size();
        describeNamedPlace(ctx, wrapper.getLevelSuit(), items, len, bn, un);
        bindElements(wrapper, items, n);
    }

    private static void describeCardPreference(TextContext ctx, CardPreference pref,
            Vector<TalkItem> items, int len, int bn, boolean un) {
        // un picks kind 1 for the preference text, otherwise kind 2, whatever the context type.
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
        // Unless the context is a HighLowLeader, the card is introduced: a definite card gets 'the
        // ', otherwise a non-empty player name is written as kind 28 or 29 followed by a space. An
        // empty name adds nothing.
        if (!(ctx instanceof HighLowLeader)) {
            if (card.isDefinite()) {
                items.addElement(new TalkItem(ctx, 91, "the "));
            } else if (!card.getPlayerName().equals("")) {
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

        // The card value is kind 4 only when un is set and the context is a HighLowLeader; in
        // every other case it is kind 5.
        if (un && ctx instanceof HighLowLeader)
            items.addElement(new TalkItem(ctx, card, 4, card.getCardValue(), len));
        else
            items.addElement(new TalkItem(ctx, card, 5, card.getCardValue(), len));
        ValueNode value = card.getValue();
        // Only a ConstantNode value adds its text, as kind 6 after a space.
        if (value instanceof ConstantNode) {
            items.addElement(new TalkItem(ctx, 91, " "));
            items.addElement(new TalkItem(ctx, card, 6, value.getValueText(), len));
        }
        if (AppContext.debugMode) {
            items.addElement(new TalkItem(" (" + value.getClass().getName() + ")"));
        }

        // The card's operator is kind 91 text at bn, padded with spaces.
        items.addElement(new TalkItem(ctx, 91, " " + card.getOperator() + " ", bn));
        Expression expr = card.getExpression();
        // n marks the start of the expression so its words are bound to the card. An expression of
        // an unlisted type adds nothing to bind.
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
        // In a HighLowLeader context the player name is plain kind 91 text with no position;
        // elsewhere it is kind 1 or 2 by un, tied to the winner. The suit name that follows is
        // always kind 3.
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
        // Reads as '<name> lowest card to push <card> <count> card in <expr>'. In a HighLowLeader
        // context the name and card are plain text at bn; elsewhere they are node tokens, with the
        // card as kind 4 or 5 by un.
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
        // Reads as '[the] <word> <operator> <value> trick'. 'the ' is added only when word matches
        // trickSuitWord. n is saved before it, so the article is bound to the set along with the
        // rest.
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
        // Reads as '<name> type <type> <suit> <rank> card in <expr>', with type, suit and rank as
        // kinds 3, 4 and 5. A HighLowLeader context writes the name as plain text.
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
        // Reads as '<card> card from the <suit> <trick> trick in <expr> if <position> lead(s)'. un
        // picks kind 28 or 29 for the card and 30 or 31 for the position.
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
        // isLead true gives ' lead', and false gives ' leads'.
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
        // Reads as 'winner of <suit> <trick> trick in <expr> if <position> lead(s)'; the position
        // is kind 28 or 29 by un.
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
            int st, int bn, int kind, boolean un) {
        // Writes the quoted counter name with the caller's kind code, so comparisons can mark
        // which side it stands on. Without an expression nothing more is written.
        items.addElement(new TalkItem(ctx, counter, kind,
                "\"" + counter.getCounterName() + "\"", st));

        Expression expr = counter.getExpression();
        if (expr != null) {
            // n is saved before the operator, so the operator text and the expression are bound to
            // the counter together.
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
        // Reads as '<name> count <count> implied in "<owner>" [of <expr>]'. un picks kind 1 or 2
        // for the name; the count is always kind 29.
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
                // As in describeCounter, an error moves n past the ERROR token, leaving ' of '
                // unbound.
                n = items.size();
            }

            bindElements(counter, items, n);
        }
    }

	/** Supplies the default name used when a player id is zero. */

	/**
	 * Describes a partnership counter: its name, the text it counts and, when
	 * it has one, the expression it counts in.
	 */
	private static void describeCount(TextContext textContext, Counter counter,
			Vector<TalkItem> referent, int textCode, int basicCode,
			boolean startsSentence) {
		
		// Reads as '<name> count we have in "<label>" [of <expr>]'. startsSentence picks kind 1 or
		// 2 for the name, and the fixed word 'we' is kind 3.
		TalkItem item;
		String name = counter.getName();
		if (startsSentence)
			item = new TalkItem(textContext, counter, 1, name, textCode);
		else
			item = new TalkItem(textContext, counter, 2, name, textCode);
		referent.addElement(item);

		item = new TalkItem(textContext, 91, " count ", basicCode);
		referent.addElement(item);

		item = new TalkItem(textContext, counter, 3, "we", textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " have in ", basicCode);
		referent.addElement(item);

		item = new TalkItem(textContext, counter, 4,
				"\"" + counter.getLabel() + "\"", textCode);
		referent.addElement(item);

		// Describe the inner expression.
		Expression expression = counter.getExpression();
		if (expression != null) {
			// nodeStart is saved before ' of ', so the connector is bound with the expression.
			int nodeStart = referent.size();
			item = new TalkItem(textContext, 91, " of ", basicCode);
			referent.addElement(item);
			if (expression instanceof ExpressionNode)
				describeNode(textContext, (ExpressionNode) expression, referent,
						textCode, basicCode, startsSentence, false);
			else if (expression instanceof ChoiceNode)
				describeSuitWord(textContext, (ChoiceNode) expression, referent,
						textCode, basicCode, startsSentence);
			else if (expression instanceof HighLowLeader)
				describeOpening(textContext, (HighLowLeader) expression, referent,
						textCode, basicCode, false);
			else if (expression instanceof DummyCounter)
				describeTrickSuit(textContext, (DummyCounter) expression, referent,
						textCode, basicCode);
			else if (expression instanceof HighLowDummy)
				describeSuitName(textContext, (HighLowDummy) expression, referent,
						textCode, basicCode);
			else {
				item = new TalkItem("ERROR displaying the suit of"
						+ " a partnership counter" + expression.getText(),
						textCode);
				referent.addElement(item);
				nodeStart = referent.size();
			}

			// All these expressions together describe the partnership counter.
			bindElements(counter, referent, nodeStart);
		}
	}

	/**
	 * Describes a length holding, followed by the expression that the length
	 * is measured in.
	 */
	private static void describeSuitLength(TextContext textContext,
			Holding length, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence, boolean isTakes,
			boolean sayPlayerSide) {
		// The four type tests are separate ifs, not an else chain, so a Holding that is an
		// instance of several of these types gets each matching prefix in this order. With
		// sayPlayerSide set, a LengthHolding is written as player, ' length ', length text and '
		// in '. In a BiddingContext all four are kind 91 text; elsewhere the length text is a kind
		// 1 node token.
		if (length instanceof LengthHolding) {
			if (sayPlayerSide) {
				if (textContext instanceof BiddingContext) {
					// In a bidding context every word is plain text.
					TalkItem item = new TalkItem(textContext,
							91, length.getPlayer().getText(),
							basicCode);
					referent.addElement(item);
					item = new TalkItem(textContext, 91, " length ",
							basicCode);
					referent.addElement(item);
					item = new TalkItem(textContext, 91,
							((LengthHolding) length).getLengthText(), basicCode);
					referent.addElement(item);
					item = new TalkItem(textContext, 91, " in ",
							basicCode);
					referent.addElement(item);
				} else {
					TalkItem item = new TalkItem(textContext,
							91, length.getPlayer().getText(),
							basicCode);
					referent.addElement(item);
					item = new TalkItem(textContext, 91, " length ",
							basicCode);
					referent.addElement(item);
					item = new TalkItem(textContext, length, 1,
							((LengthHolding) length).getLengthText(), textCode);
					referent.addElement(item);
					item = new TalkItem(textContext, 91, " in ",
							basicCode);
					referent.addElement(item);
				}
			} else {
				TalkItem item;
				// Without sayPlayerSide the player is a node token, kind 28 or 29 by isTakes.
				if (isTakes)
					item = new TalkItem(textContext, length,
							28, length.getPlayer().getText(),
							textCode);
				else
					item = new TalkItem(textContext, length,
							29, length.getPlayer().getText(),
							textCode);
				referent.addElement(item);
				item = new TalkItem(textContext, 91, " length ",
						basicCode);
				referent.addElement(item);
				item = new TalkItem(textContext, length, 1,
						((LengthHolding) length).getLengthText(), textCode);
				referent.addElement(item);
				item = new TalkItem(textContext, 91, " in ", basicCode);
				referent.addElement(item);
			}
		} // end if the Holding is a LengthHolding
		
		// Reads as '<name> length <player> implied in'. isTakes picks kind 1 or 2 for the name,
		// while startsSentence picks 28 or 29 for the player.
		if (length instanceof ImpliedHolding) {
			TalkItem item;
			if (isTakes)
				item = new TalkItem(textContext, length, 1,
						((ImpliedHolding) length).getName(), textCode);
			else
				item = new TalkItem(textContext, length, 2,
						((ImpliedHolding) length).getName(), textCode);
			referent.addElement(item);
			item = new TalkItem(textContext, 91, " length ", basicCode);
			referent.addElement(item);
			if (startsSentence)
				item = new TalkItem(textContext, length,
						28, length.getPlayer().getText(),
						textCode);
			else
				item = new TalkItem(textContext, length,
						29, length.getPlayer().getText(),
						textCode);
			referent.addElement(item);
			item = new TalkItem(textContext, 91, " implied in ",
					basicCode);
			referent.addElement(item);
		} // end if the Holding is an ImpliedHolding

		// A LengthCount is written as '<name> length we have in', with isTakes picking kind 1 or 2
		// for the name.
		if (length instanceof LengthCount) {
			TalkItem item;
			if (isTakes)
				item = new TalkItem(textContext, length, 1,
						((LengthCount) length).getName(), textCode);
			else
				item = new TalkItem(textContext, length, 2,
						((LengthCount) length).getName(), textCode);
			referent.addElement(item);
			item = new TalkItem(textContext, 91,
					" length we have in ", basicCode);
			referent.addElement(item);
		} // end if the Holding is a LengthCount

		// A DealtHolding starts as '<player> was dealt in' and gets an 'assuming … probable split'
		// ending after the expression.
		if (length instanceof DealtHolding) {
			TalkItem item;
			if (isTakes)
				item = new TalkItem(textContext, length,
						28, length.getPlayer().getText(),
						textCode);
			else
				item = new TalkItem(textContext, length,
						29, length.getPlayer().getText(),
						textCode);
			referent.addElement(item);
			item = new TalkItem(textContext, 91, " was dealt in ",
					basicCode);
			referent.addElement(item);
		}

		// Describe the expression the length is measured in.
		Expression expression = length.getExpression();
		// Only the expression words are bound to the length; the prefixes above come before this
		// index. An unlisted expression writes the description as kind 3 and moves the index past
		// it, so nothing is bound.
		int startNodeClause = referent.size();
		if (expression instanceof ExpressionNode)
			describeNode(textContext, (ExpressionNode) expression, referent,
					textCode, basicCode, isTakes, false);
		else if (expression instanceof ChoiceNode)
			describeSuitWord(textContext, (ChoiceNode) expression, referent,
					textCode, basicCode, isTakes);
		else if (expression instanceof HighLowLeader)
			describeOpening(textContext, (HighLowLeader) expression, referent,
					textCode, basicCode, false);
		else if (expression instanceof DummyCounter)
			describeTrickSuit(textContext, (DummyCounter) expression, referent,
					textCode, basicCode);
		else if (expression instanceof HighLowDummy)
			describeSuitName(textContext, (HighLowDummy) expression, referent,
					textCode, basicCode);
		else if (expression instanceof PartnerSuit)
			describeSuitBy(textContext, (PartnerSuit) expression, referent,
					textCode, basicCode, isTakes);
		else {
			TalkItem item = new TalkItem(textContext, length,
					3, length.getDescription(), textCode);
			referent.addElement(item);
			startNodeClause = referent.size();
		}

		// All these expressions together name the length.
		bindElements(length, referent, startNodeClause);

		// Debug only, with AppContext.debug set: the expression's class name.
		if (AppContext.debug) {
			String nodeName = " (" + expression.getClass().getName() + ")";
			referent.addElement(new TalkItem(nodeName));
		}

		// Example: a split text T gives ' assuming T probable split', with T as kind 1 tied to the
		// holding.
		if (length instanceof DealtHolding) {
			TalkItem item = new TalkItem(textContext, 91,
					" assuming ", basicCode);
			referent.addElement(item);
			item = new TalkItem(textContext, length, 1,
					((DealtHolding) length).getSplitText(), textCode);
			referent.addElement(item);
			item = new TalkItem(textContext, 91,
					" probable split", basicCode);
			referent.addElement(item);
		}
	}

	/**
	 * Describes the level of a level counter, as "the level of " followed by
	 * the level itself.
	 */
	private static void describeLevel(TextContext textContext,
			LevelCounter levelHolding, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence) {
		TalkItem item;

		// 'the level of ' precedes the range saved next, so only the level words are bound to the
		// counter.
		item = new TalkItem(textContext, 91, "the level of ", basicCode);
		referent.addElement(item);
		
		int nodeStart = referent.size();
		Level levelNode = levelHolding.getLevel();
		// A LevelSuit is written as a named place. Any other level is cast to AlternateNode and
		// written as a step bid, so a level of another type throws ClassCastException.
		if (levelNode instanceof LevelSuit)
			describeNamedPlace(textContext, (LevelSuit) levelNode, referent,
					textCode, basicCode, startsSentence);
		else
			describeStepBid(textContext, (AlternateNode) levelNode, referent,
					textCode, basicCode, startsSentence);
		bindElements(levelHolding, referent, nodeStart);
	}

	/**
	 * Describes the number of a call in an expression and the player who
	 * played it.
	 */
	private static void describeNumber(TextContext textContext,
			HighLowCall call, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence, boolean isTakes) {
		// startsSentence writes 'the number of ' as one plain token. Otherwise it writes 'the ',
		// then 'number' as kind 1 or 2 by isTakes, then ' of '. Either way the expression follows,
		// bound to the call, and then ' played by ' and the player as kind 29.
		TalkItem item;
		if (startsSentence) {
			item = new TalkItem(textContext, 91, "the number of ",
					basicCode);
			referent.addElement(item);
		} else {
			item = new TalkItem(textContext, 91, "the ", basicCode);
			referent.addElement(item);
			if (isTakes)
				item = new TalkItem(textContext, call, 1, "number", textCode);
			else
				item = new TalkItem(textContext, call, 2, "number", textCode);
			referent.addElement(item);
			item = new TalkItem(textContext, 91, " of ", basicCode);
			referent.addElement(item);
		}

		// The expression the call is taken from.
		Expression expression = call.getExpression();
		int nodeStart = referent.size();
		if (expression instanceof ExpressionNode)
			describeNode(textContext, (ExpressionNode) expression, referent,
					textCode, basicCode, isTakes, false);
		else if (expression instanceof ChoiceNode)
			describeSuitWord(textContext, (ChoiceNode) expression, referent,
					textCode, basicCode, isTakes);
		else if (expression instanceof HighLowLeader)
			describeOpening(textContext, (HighLowLeader) expression, referent,
					textCode, basicCode, false);
		else if (expression instanceof DummyCounter)
			describeTrickSuit(textContext, (DummyCounter) expression, referent,
					textCode, basicCode);
		else if (expression instanceof HighLowDummy)
			describeSuitName(textContext, (HighLowDummy) expression, referent,
					textCode, basicCode);
		bindElements(call, referent, nodeStart);

		item = new TalkItem(textContext, 91, " played by ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, call,
				29, call.getPlayer().getText(), textCode);
		referent.addElement(item);
	}

	/**
	 * Describes the number of tricks that a player can take in an expression
	 * if a given player leads.
	 */
	private static void describeTricksTaken(TextContext textContext,
			ManaNode takeNode, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence) {
		// Name the trick count.
		TalkItem item = new TalkItem(textContext, 91, "the number of ",
				basicCode);
		// Reads as 'the number of <count> tricks <taker> can take in <expr> if <leader> lead(s)'.
		referent.addElement(item);

		if (startsSentence)
			item = new TalkItem(textContext, takeNode, 1,
					takeNode.getCountText(), textCode);
		else
			item = new TalkItem(textContext, takeNode, 2,
					takeNode.getCountText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " tricks ", basicCode);
		referent.addElement(item);

		// An id of zero takes the default name.
		Bid taker = takeNode.getTaker();
		String takerName;
		// An id of 0 uses context.names.getDefaultName(), so context must be set; any other id
		// uses the bid's own text.
		if (taker.getId() == 0)
			takerName = context.names.getDefaultName();
		else
			takerName = taker.getText();

		if (startsSentence)
			item = new TalkItem(textContext, takeNode, 28, takerName,
					textCode);
		else
			item = new TalkItem(textContext, takeNode, 29, takerName,
					textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " can take in ", basicCode);
		referent.addElement(item);

		// The expression the tricks are taken in.
		Expression expression = takeNode.getExpression();
		int nodeStart = referent.size();
		if (expression instanceof ExpressionNode)
			describeNode(textContext, (ExpressionNode) expression, referent,
					textCode, basicCode, startsSentence, false);
		else if (expression instanceof ChoiceNode)
			describeSuitWord(textContext, (ChoiceNode) expression, referent,
					textCode, basicCode, startsSentence);
		else if (expression instanceof HighLowLeader)
			describeOpening(textContext, (HighLowLeader) expression, referent,
					textCode, basicCode, false);
		else if (expression instanceof DummyCounter)
			describeTrickSuit(textContext, (DummyCounter) expression, referent,
					textCode, basicCode);
		else if (expression instanceof HighLowDummy)
			describeSuitName(textContext, (HighLowDummy) expression, referent,
					textCode, basicCode);
		bindElements(takeNode, referent, nodeStart);

		// The clause for the leader.
		item = new TalkItem(textContext, 91, " if ", basicCode);
		referent.addElement(item);

		Bid leader = takeNode.getLeader();
		String leaderName;
		if (leader.getId() == 0)
			leaderName = context.names.getDefaultName();
		else
			leaderName = leader.getText();
		// The leader is always kind 5, whatever startsSentence is.
		item = new TalkItem(textContext, takeNode, 5, leaderName, textCode);
		referent.addElement(item);
		// Example: leader id 0 gives '<default name> lead'; any other id gives '<text> leads'.
		if (leader.getId() == 0)
			item = new TalkItem(textContext, 91, " lead", basicCode);
		else
			item = new TalkItem(textContext, 91, " leads", basicCode);
		referent.addElement(item);
	}

	/**
	 * Describes the number of tricks that a player can take in an expression
	 * in a given pass if a given player leads.
	 */
	private static void describeTrickPass(TextContext textContext,
			DamageNode passNode, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence) {
		// Reads as 'the number of <count> tricks <taker> can take in <expr> in the <pass> pass if
		// <leader> lead(s)'. The count is always kind 1, and the space and 'tricks ' are two
		// separate plain tokens.
		TalkItem item = new TalkItem(textContext, 91, "the number of ",
				basicCode);
		referent.addElement(item);

		item = new TalkItem(textContext, passNode, 1,
				passNode.getCountText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, "tricks ", basicCode);
		referent.addElement(item);
		
		// This is the player who takes or holds the tricks.
		Bid bid = passNode.getTaker();
		String takerName;
		if (bid.getId() == 0)
			takerName = context.names.getDefaultName();
		else
			takerName = bid.getText();

		// startsSentence picks kind 28 or 29 for the taker, whose name follows the same id 0 rule
		// as the leader.
		if (startsSentence)
			item = new TalkItem(textContext, passNode, 28, takerName, textCode);
		else
			item = new TalkItem(textContext, passNode, 29, takerName, textCode);
		referent.addElement(item);

		item = new TalkItem(textContext, 91, " can take in ",
				basicCode);
		referent.addElement(item);
		
		// The inner expression refers to that trick count.
		Expression expression = passNode.getExpression();
		int nodeStart = referent.size();
		if (expression instanceof ExpressionNode)
			describeNode(textContext, (ExpressionNode) expression, referent,
					textCode, basicCode, startsSentence, false);
		else if (expression instanceof ChoiceNode)
			describeSuitWord(textContext, (ChoiceNode) expression, referent,
					textCode, basicCode, startsSentence);
		else if (expression instanceof HighLowLeader)
			describeOpening(textContext, (HighLowLeader) expression, referent,
					textCode, basicCode, false);
		else if (expression instanceof DummyCounter)
			describeTrickSuit(textContext, (DummyCounter) expression, referent,
					textCode, basicCode);
		else if (expression instanceof HighLowDummy)
			describeSuitName(textContext, (HighLowDummy) expression, referent,
					textCode, basicCode);
		bindElements(passNode, referent, nodeStart);
		
		// The pass text is kind 2 tied to the node, whatever startsSentence is.
		item = new TalkItem(textContext, 91, " in the ", basicCode);
		referent.addElement(item);
		String passText = passNode.getPassText();
		item = new TalkItem(textContext, passNode, 2, passText, textCode);
		referent.addElement(item);

		// Name the player who leads.
		item = new TalkItem(textContext, 91, " pass if ", basicCode);
		referent.addElement(item);
		Bid leader = passNode.getLeader();
		String leaderName;
		if (leader.getId() == 0)
			leaderName = context.names.getDefaultName();
		else
			leaderName = leader.getText();
		item = new TalkItem(textContext, passNode, 5, leaderName, textCode);
		referent.addElement(item);
		// Same rule as in describeTricksTaken: id 0 gives ' lead', any other id ' leads'.
		if (leader.getId() == 0)
			item = new TalkItem(textContext, 91, " lead", basicCode);
		else
			item = new TalkItem(textContext, 91, " leads", basicCode);
		referent.addElement(item);

		// With AppContext.debug set, two debug tokens follow: the expression's class and a marker.
		if (AppContext.debug) {
			String nodeName = " (" + expression.getClass().getName() + ")";
			referent.addElement(new TalkItem(nodeName));
		}

		if (AppContext.debug) {
			item = new TalkItem(" (vxtrixtake)");
			referent.addElement(item);
		}
	}

	/**
	 * Describes a filter node as a card of a suit that is played if a given
	 * player leads.
	 */
	private static void describeSuitHolding(TextContext textContext,
			FilterNode node, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence) {
		// Reads as 'a <count> <rank> <qualifier> <link> <suit> suit if <leader> lead(s)', using
		// kinds 1 to 4 from the node's SuitSpec and kind 6 for the leader. The link word is plain
		// text.
		TalkItem item;
		SuitSpec cardFilter = node.getSpec();

		item = new TalkItem(textContext, 91, "a ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 1, cardFilter.getCountText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 2, cardFilter.getRankText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 3, cardFilter.getQualifierText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, cardFilter.getLinkText(), basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 4, cardFilter.getSuitText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " suit if ", basicCode);
		referent.addElement(item);

		String leaderName;
		// An id of zero takes the default name.
		Bid leader = cardFilter.getLeader();
		// suitId is the leader's id; 0 also picks the default name from context.names.
		int suitId = leader.getId();
		if (suitId == 0)
			leaderName = context.names.getDefaultName();
		else
			leaderName = leader.getText();

		item = new TalkItem(textContext, node, 6, leaderName, textCode);
		referent.addElement(item);
		// Ids 0, 12 and 13 get ' lead', and every other id ' leads'. Example: id 12 gives
		// '<leader> lead', and id 5 gives '<leader> leads'.
		if (suitId == 0 || suitId == 12 || suitId == 13)
			item = new TalkItem(textContext, 91, " lead", basicCode);
		else
			item = new TalkItem(textContext, 91, " leads", basicCode);
		referent.addElement(item);

		if (AppContext.debug) {
			item = new TalkItem(" (vxtrixordr)");
			referent.addElement(item);
		}
	}

	/**
	 * Describes the number of suits of a kind that a player holds if a given
	 * player leads.
	 */
	private static void describeSuits(TextContext textContext,
			ColorNode node, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence) {
		// Reads as 'the number of <count> <rank> <qualifier> <link> <suit> suits <holder> hold(s)
		// if <leader> lead(s)'. The holder is kind 5 and the leader kind 6.
		TalkItem item;
		SuitSpec cardFilter = node.getSpec();

		item = new TalkItem(textContext, 91, "the number of ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 1, cardFilter.getCountText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 2, cardFilter.getRankText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 3, cardFilter.getQualifierText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, cardFilter.getLinkText(), basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " ", basicCode);
		referent.addElement(item);
		item = new TalkItem(textContext, node, 4, cardFilter.getSuitText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " suits ", basicCode);
		referent.addElement(item);
		String playerHolds = cardFilter.getHolderText();
		item = new TalkItem(textContext, node, 5, playerHolds, textCode);
		referent.addElement(item);
		// Only the exact holder text 'partner' takes ' holds if '; any other holder text takes '
		// hold if '.
		if (playerHolds.equals("partner"))
			item = new TalkItem(textContext, 91, " holds if ", basicCode);
		else
			item = new TalkItem(textContext, 91, " hold if ", basicCode);
		referent.addElement(item);

		String leaderName;
		// An id of zero takes the default name.
		Bid leader = cardFilter.getLeader();
		int suitId = leader.getId();
		if (suitId == 0)
			leaderName = context.names.getDefaultName();
		else
			leaderName = leader.getText();

		item = new TalkItem(textContext, node, 6, leaderName, textCode);
		referent.addElement(item);

		// Same lead rule as describeSuitHolding: ids 0, 12 and 13 take ' lead'.
		if (suitId == 0 || suitId == 12 || suitId == 13)
			item = new TalkItem(textContext, 91, " lead", basicCode);
		else
			item = new TalkItem(textContext, 91, " leads", basicCode);
		referent.addElement(item);

		if (AppContext.debug) {
			item = new TalkItem(" (vxnumbordr)");
			referent.addElement(item);
		}
	}

	/**
	 * Describes the number of tricks left in an expression.
	 */
	private static void describeTricksLeft(TextContext textContext,
			CostNode costNode, Vector<TalkItem> referent, int textCode,
			int basicCode, boolean startsSentence) {
		// Reads as '<count> tricks left in <expr>'; startsSentence picks kind 1 or 2 for the
		// count. This TextContext overload is separate from the display-state describeTricksLeft.
		TalkItem item;

		if (startsSentence)
			item = new TalkItem(textContext, costNode, 1,
					costNode.getCountText(), textCode);
		else
			item = new TalkItem(textContext, costNode, 2,
					costNode.getCountText(), textCode);
		referent.addElement(item);
		item = new TalkItem(textContext, 91, " tricks left in ", basicCode);
		referent.addElement(item);

		Expression expression = costNode.getExpression();
		int nodeStart = referent.size();
		if (expression instanceof ExpressionNode)
			describeNode(textContext, (ExpressionNode) expression, referent,
					textCode, basicCode, startsSentence, false);

		else if (expression instanceof ChoiceNode)
			describeSuitWord(textContext, (ChoiceNode) expression, referent,
					textCode, basicCode, startsSentence);

		else if (expression instanceof HighLowLeader)
			describeOpening(textContext, (HighLowLeader) expression, referent,
					textCode, basicCode, false);

		else if (expression instanceof DummyCounter)
			describeTrickSuit(textContext, (DummyCounter) expression, referent,
					textCode, basicCode);

		else if (expression instanceof HighLowDummy)
			describeSuitName(textContext, (HighLowDummy) expression, referent,
					textCode, basicCode);

		else if (expression instanceof PartnerSuit)
			describeSuitBy(textContext, (PartnerSuit) expression, referent,
					textCode, basicCode, startsSentence);
		else {
			// An unlisted expression type gives a text-only ERROR token and moves nodeStart past
			// it, so nothing is bound to the cost node.
			item = new TalkItem("ERROR displaying the suit of"
					+ " the number of tricks left in " + expression.getText(),
					textCode);
			referent.addElement(item);
			nodeStart = referent.size();
		}
		bindElements(costNode, referent, nodeStart);

		if (AppContext.debug) {
			String nodeName = " (" + expression.getClass().getName() + ")";
			referent.addElement(new TalkItem(nodeName));
		}

		if (AppContext.debug) {
			item = new TalkItem(" (vxtrixleft)");
			referent.addElement(item);
		}
	}

/**
 * Converts expression nodes into sequences of text items describing them.
 */
    private static void describeCount(TextContext o, EntriesCall callEntries, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as 'the number of entries <who> have|has in <expr>'. This overload of
        // describeCount takes an EntriesCall and is reached through describeEntries and
        // describeEntriesCount.
        result.addElement(new TalkItem(o, 91, "the number of entries ", typ));
        Bid bid = callEntries.getBid();
        String bid_str;
        // Person number 0 uses the subject form from context.pronouns and ' have in '; any other
        // uses the bid's name and ' has in '. Example: person 0 gives '<subject pronoun> have in'.
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (isLabel) result.addElement(new TalkItem(o, callEntries, 28, bid_str, question));
        else result.addElement(new TalkItem(o, callEntries, 29, bid_str, question));
        if (bid.getPersonNumber() == 0) result.addElement(new TalkItem(o, 91, " have in ", typ));
        else result.addElement(new TalkItem(o, 91, " has in ", typ));
        Expression expr = callEntries.getExpression();
        int start = result.size();
        // Only the five listed expression types add words, and the bind then covers just those
        // words.
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, isLabel, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, isLabel);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(callEntries, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeCreate(TextContext o, MakeEntryAction makeEntry, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as '<who> can create an entry in <expr>'. isLabel picks kind 28 or 29 for who, and
        // in debug mode a token with the bid's class may follow it.
        Bid bid = makeEntry.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (isLabel) result.addElement(new TalkItem(o, makeEntry, 28, bid_str, question));
        else result.addElement(new TalkItem(o, makeEntry, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        result.addElement(new TalkItem(o, 91, " can create an entry in ", typ));
        Expression expr = makeEntry.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, isLabel, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, isLabel);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(makeEntry, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeStopper(TextContext o, StopperAction stopper, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as '<who> have|has a stopper in <expr>', with the same person-number rule as
        // describeCount for entries.
        Bid bid = stopper.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (isLabel) result.addElement(new TalkItem(o, stopper, 28, bid_str, question));
        else result.addElement(new TalkItem(o, stopper, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        if (bid.getPersonNumber() == 0) result.addElement(new TalkItem(o, 91, " have a stopper in ", typ));
        else result.addElement(new TalkItem(o, 91, " has a stopper in ", typ));
        Expression expr = stopper.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, isLabel, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, isLabel);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(stopper, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeLength(TextContext o, StoppersCall callStoppers, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as 'the length <who> need|needs for a stopper in <expr>'. Person number 0 selects
        // the pronoun and ' need'.
        result.addElement(new TalkItem(o, 91, "the length ", typ));
        Bid bid = callStoppers.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (isLabel) result.addElement(new TalkItem(o, callStoppers, 28, bid_str, question));
        else result.addElement(new TalkItem(o, callStoppers, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        if (bid.getPersonNumber() == 0) result.addElement(new TalkItem(o, 91, " need for a stopper in ", typ));
        else result.addElement(new TalkItem(o, 91, " needs for a stopper in ", typ));
        Expression expr = callStoppers.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, isLabel, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, isLabel);
        else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, false);
        else if (expr instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) expr, result, question, typ);
        else if (expr instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) expr, result, question, typ);
        bindElements(callStoppers, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeBlocked(TextContext o, BlockedAction blocked, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as '<who> have|has|could have <expr> blocked with <high> high <mid> mid and <low>
        // low card(s)'.
        Bid bid = blocked.getBid();
        String bid_str;
        if (bid.getPersonNumber() == 0) bid_str = context.pronouns.getSubject(); else bid_str = bid.getName();
        if (isLabel) result.addElement(new TalkItem(o, blocked, 28, bid_str, question));
        else result.addElement(new TalkItem(o, blocked, 29, bid_str, question));
        if (AppContext.debug) result.addElement(new TalkItem(" (" + bid.getClass().getName() + ")"));
        String actually = null;
        // Nested ifs: the inner else belongs to the person test and the outer else to isActual.
        // Example: actual with person 0 gives 'have', actual with another person gives 'has', and
        // not actual gives 'could have' whatever the person.
        if (blocked.isActual()) if (bid.getPersonNumber() == 0) actually = "have"; else actually = "has";
        else actually = "could have";
        result.addElement(new TalkItem(o, 91, " ", typ));
        result.addElement(new TalkItem(o, blocked, 4, actually, question));
        result.addElement(new TalkItem(o, 91, " ", typ));
        Expression expr = blocked.getExpression();
        int start = result.size();
        if (expr instanceof ExpressionNode) describeNode(o, (ExpressionNode) expr, result, question, typ, isLabel, false);
        else if (expr instanceof NamedPlace) describeSuitWord(o, (NamedPlace) expr, result, question, typ, isLabel);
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
        // Only the exact text '1' is singular. Example: a low count '1' gives '1 low card', and
        // '2' gives '2 low cards'.
        if (lowcard.equals("1")) result.addElement(new TalkItem(o, 91, " low card", typ));
        else result.addElement(new TalkItem(o, 91, " low cards", typ));
    }

    private static void describeNode(TextContext o, ExpressionNode node, Vector<TalkItem> result, int question, int typ, boolean isLabel, boolean singular) {
        // Writes the expression wrapped by an ExpressionNode, dispatching on its type, and binds
        // the words to the node. singular reaches only the contract, contract-reference and
        // opening describers. An unlisted type adds nothing to bind.
        Expression expr = node.getExpression();
        int start = result.size();
        if (expr instanceof ContractCall) describeContract(o, (ContractCall) expr, result, question, typ, isLabel, singular); else if (expr instanceof Holding) describeHolding(o, (Holding) expr, result, question, typ, isLabel); else if (expr instanceof ContractReference) describeContractRef(o, (ContractReference) expr, result, question, typ, isLabel, singular); else if (expr instanceof HighLowLeader) describeOpening(o, (HighLowLeader) expr, result, question, typ, singular); else if (expr instanceof ReferenceNode) describeSuitOf(o, (ReferenceNode) expr, result, question, typ, isLabel); else if (expr instanceof PartnerSuit) describeSuitBy(o, (PartnerSuit) expr, result, question, typ, isLabel);
        bindElements(node, result, start);
        if (AppContext.debug) result.addElement(new TalkItem(" (" + expr.getClass().getName() + ")"));
    }

    private static void describeContract(TextContext o, ContractCall call, Vector<TalkItem> result, int question, int typ, boolean isLabel, boolean singular) {
        String contract = call.getSuitName();
        // every suit name except Notrump is replaced by its word from one of the two tables
        if (!contract.equals("Notrump")) {
            // Example: with singular set, a name found at index i becomes alternateSuitNames[i],
            // otherwise suitNames[i]. A name that is not found (index -1) and 'Notrump' are
            // written unchanged.
            int pos = OperatorTable.indexOf(contract, suitNames, alternateSuitNames);
            if (pos != -1) {
                if (singular) contract = alternateSuitNames[pos]; else contract = suitNames[pos];
            }
        }
        // isLabel picks kind 1 for the contract word, otherwise kind 2, tied to the call.
        if (isLabel) result.addElement(new TalkItem(o, call, 1, contract, question));
        else result.addElement(new TalkItem(o, call, 2, contract, question));
    }

    private static void describeHolding(TextContext o, Holding holding, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Writes the holding's text as one token, kind 1 or 2 by isLabel.
        if (isLabel) result.addElement(new TalkItem(o, holding, 1, holding.getText(), question));
        else result.addElement(new TalkItem(o, holding, 2, holding.getText(), question));
    }

    private static void describeContractRef(TextContext o, ContractReference contractRef, Vector<TalkItem> result, int question, int typ, boolean isLabel, boolean singular) {
        // Same suit-name lookup as describeContract, applied to a contract reference.
        String contract = contractRef.getSuitName();
        if (!contract.equals("Notrump")) {
            int pos = OperatorTable.indexOf(contract, suitNames, alternateSuitNames);
            if (pos != -1) {
                if (singular) contract = alternateSuitNames[pos]; else contract = suitNames[pos];
            }
        }
        if (isLabel) result.addElement(new TalkItem(o, contractRef, 1, contract, question));
        else result.addElement(new TalkItem(o, contractRef, 2, contract, question));
    }

    private static void describeOpening(TextContext o, HighLowLeader opening, Vector<TalkItem> result, int question, int typ, boolean singular) {
        // Reads as '[<owner> ]<suit>'. With a bid, person number 0 writes the possessive form from
        // context.pronouns and any other the bid's name, as kind 28 bound to the opening. Without
        // a bid only the suit is written.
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
        // Same table lookup as describeContract; singular picks the alternate table.
        if (!contract.equals("Notrump")) {
            int pos = OperatorTable.indexOf(contract, suitNames, alternateSuitNames);
            if (pos != -1) {
                if (singular) contract = alternateSuitNames[pos]; else contract = suitNames[pos];
            }
        }
        // The suit token's source is the opening bid, but it is bound to the opening node.
        int start = result.size();
        result.addElement(new TalkItem(o, open, 1, contract, question));
        bindElements(opening, result, start);
    }

    private static void describeSuitOf(TextContext o, ReferenceNode suitOf, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as 'the suit of a <x> step bid'. 'the suit of ' stays outside the bound range.
        AlternateNode step = suitOf.getAlternate();
        result.addElement(new TalkItem(o, 91, "the suit of ", typ));
        int start = result.size();
        describeStepBid(o, step, result, question, typ, isLabel);
        bindElements(suitOf, result, start);
    }

    private static void describeSuitWord(TextContext o, NamedPlace suitWord, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // The named place is bound to the suit word, and ' suit' is added after the bind, so here
        // it belongs to no node. Callers that bind a wider range take it in.
        int start = result.size();
        describeNamedPlace(o, suitWord.getPlace(), result, question, typ, isLabel);
        bindElements(suitWord, result, start);
        result.addElement(new TalkItem(o, 91, " suit", typ));
    }

    private static void describeTrickSuit(TextContext o, DummyCounter trickSuit, Vector<TalkItem> result, int question, int typ) {
        // Reads as 'the suit of <suit> <relation> <trick> trick'. start is saved first, so every
        // token, 'the suit of ' included, is bound to the trick-suit node. Suit and trick are kind
        // 1 tokens owned by their own parts.
        CountSuit suit = trickSuit.getSuit();
        FixedValue trick = trickSuit.getValue();
        String suit_str = suit.getName();
        int start = result.size();
        result.addElement(new TalkItem(o, 91, "the suit of ", typ));
        result.addElement(new TalkItem(o, suit, 1, suit_str, question));
        result.addElement(new TalkItem(o, 91, " " + trick.getRelation() + " ", typ));
        result.addElement(new TalkItem(o, trick, 1, trick.getText(), question));
        result.addElement(new TalkItem(o, 91, " trick", typ));
        bindElements(trickSuit, result, start);
    }

    private static void describeSuitName(TextContext o, HighLowDummy suitName, Vector<TalkItem> result, int question, int typ) {
        // Reads as 'the suit of <name>', all bound to the node; the name token is owned by the
        // dummy suit.
        DummySuit dummySuit = suitName.getDummySuit();
        String suit_str = dummySuit.getName();
        int start = result.size();
        result.addElement(new TalkItem(o, 91, "the suit of ", typ));
        result.addElement(new TalkItem(o, dummySuit, 1, suit_str, question));
        bindElements(suitName, result, start);
    }

    private static void describeSuitBy(TextContext o, PartnerSuit suitBy, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as '<suit> suit <action> by <bid name>'. The action word is suitActionNames
        // indexed by getActionIndex(), so that index must lie inside the array.
        if (isLabel) result.addElement(new TalkItem(o, suitBy, 1, suitBy.getSuitRef().getName(), question));
        else result.addElement(new TalkItem(o, suitBy, 2, suitBy.getSuitRef().getName(), question));
        result.addElement(new TalkItem(o, 91, " suit ", typ));
        result.addElement(new TalkItem(o, suitBy, 3, suitActionNames[suitBy.getActionIndex()], question));
        result.addElement(new TalkItem(o, 91, " by ", typ));
        result.addElement(new TalkItem(o, suitBy, 29, suitBy.getBid().getName(), question));
    }

    private static void describeQuoted(TextContext o, ActorType quoted, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Writes the expression bound to the ActorType, a space, then the quoted attribute text at
        // question + 160, owned by the attribute and also bound to the ActorType. An unlisted
        // expression type writes nothing before the space.
        Expression node = quoted.getExpression();
        int start = result.size();
        if (node instanceof ExpressionNode) describeNode(o, (ExpressionNode) node, result, question, typ, isLabel, false); else if (node instanceof NamedPlace) describeSuitWord(o, (NamedPlace) node, result, question, typ, isLabel); else if (node instanceof HighLowLeader) describeOpening(o, (HighLowLeader) node, result, question, typ, false); else if (node instanceof DummyCounter) describeTrickSuit(o, (DummyCounter) node, result, question, typ); else if (node instanceof HighLowDummy) describeSuitName(o, (HighLowDummy) node, result, question, typ); else if (node instanceof PartnerSuit) describeSuitBy(o, (PartnerSuit) node, result, question, typ, isLabel);
        bindElements(quoted, result, start);
        result.addElement(new TalkItem(o, 91, " "));
        int start2 = result.size();
        result.addElement(new TalkItem(o, quoted.getAttribute(), 1, "\"" + quoted.getAttributeText() + "\"", question + 160));
        bindElements(quoted, result, start2);
    }

    private static void describeAttributeCount(TextContext o, BlockedCall countAttributes, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as 'the number of <subject> with <qualifier> attribute "<attribute>"'. Only the
        // quoted attribute, at question + 160, is bound to the node.
        result.addElement(new TalkItem(o, 91, "the number of ", typ));
        result.addElement(new TalkItem(o, countAttributes, 1, countAttributes.getSubject(), question));
        result.addElement(new TalkItem(o, 91, " with ", typ));
        result.addElement(new TalkItem(o, countAttributes, 2, countAttributes.getQualifier(), question));
        result.addElement(new TalkItem(o, 91, " attribute ", typ));
        int start2 = result.size();
        result.addElement(new TalkItem(o, countAttributes.getAttribute(), 1, "\"" + countAttributes.getAttributeText() + "\"", question + 160));
        bindElements(countAttributes, result, start2);
    }

    private static void describeSuitAttribute(TextContext o, TargetSpec suitAttribute, Vector<TalkItem> result, int question, int typ, boolean isLabel) {
        // Reads as 'the <suit word> suit by <player> with <qualifier> attribute "<attribute>"'.
        // The connecting words use the constructor without a position, and only the attribute is
        // bound.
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

    private static void addName(TextContext context, ValueNode node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        // Writes the value node's text as one kind 10 token at valueStyle.
        items.addElement(new TalkItem(context, node, 10, node.getText(), valueStyle));
    }

    private static void describeBid(TextContext context, SubjectNode node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        // Needs the context to be a DisplayState whose owner is a ClauseNode, or a cast throws. In
        // bid form the text gets an article and a noun. Example: text starting with 'i' gets 'an
        // '; a text that NumberCheck accepts as a level number ends in ' level bid', and any other
        // in ' bid'.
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
        // The context must be a DisplayState. Example: operator 'is from' with bounds L and U
        // gives 'L to U', as kinds 14 and 15; any other operator writes the state's value text as
        // kind 13.
        if (!((DisplayState) context).getOperator().equals("is from")) {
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
        // The article is left out only for 'any'. Example: 'any' gives 'any trick', and N gives
        // 'the N trick'.
        String trickName = node.getTrickName();
        if (!trickName.equals("any")) {
            items.addElement(new TalkItem(context, 91, "the ", textStyle));
        }
        items.addElement(new TalkItem(context, node, 1, trickName, valueStyle));
        items.addElement(new TalkItem(context, 91, " trick", textStyle));
    }

    private static void describeCardsBy(TextContext context, CountSource node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // Reads as 'the number of cards <qualifier> by <player> <location> <selector>'. summary
        // picks kinds 1 and 3 over 2 and 4. The selector words are bound to the count node, and an
        // unlisted selector type adds none.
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
        // isPossible gives 'possible', otherwise 'discard', as kind 1. The phrase reads 'the
        // number of <that> cards <type> in <expr>'.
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
        // Reads as 'the number of times <expr> was led by <player>'; only the expression words are
        // bound.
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
        // Reads as 'the number of tricks <type>'. The type is kind 1, and nothing is bound.
        items.addElement(new TalkItem(context, 91, "the number of tricks ", textStyle));
        items.addElement(new TalkItem(context, node, 1, node.getTrickType(), valueStyle));
    }

    private static void describeLedTrick(TextContext context, PairSource node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // Reads as 'the <N> trick on which <expr> was led'. size is saved before 'the ', so
        // everything up to the expression is bound to the source, and ' was led' after it is not.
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
        // Reads as '<case name> <value>' for a command; the value comes from
        // describeAttributeValue.
        CaseExpression caseExpression = command.getCaseExpression();
        items.addElement(new TalkItem(command, caseExpression, 1, caseExpression.getName(), valueStyle));
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        describeAttributeValue(command, caseExpression, items, valueStyle, textStyle, summary);
    }

    private static void describeAttributeValue(Command command, CaseExpression node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // Three spec types are written. Any other adds nothing, and the bind then covers nothing.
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
        // A simple value is a single kind 1 token tied to the value node.
        items.addElement(new TalkItem(command, node, 1, node.getValue(), valueStyle));
    }

    private static void describeSuitSpec(Command command, SuitSpec node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // Reads as '<quantifier> suits of <low> to <high> cards [(<note>)] [<condition>]
        // [excluding trump suit]'. summary writes the quantifier as plain text instead of a kind 1
        // node token.
        if (summary) {
            items.addElement(new TalkItem(command, 91, node.getQuantifier(), textStyle));
        } else {
            items.addElement(new TalkItem(command, node, 1, node.getQuantifier(), valueStyle));
        }
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, node, 2, "suits", valueStyle));
        items.addElement(new TalkItem(command, 91, " of ", textStyle));
        items.addElement(new TalkItem(command, node, 3, node.getLowLength(), valueStyle));
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, 91, "to ", textStyle));
        items.addElement(new TalkItem(command, node, 4, node.getHighLength(), valueStyle));
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, 91, "cards", textStyle));
        // An empty note adds nothing. Example: note N with summary false and no trump exclusion
        // gives ' (N)' as kind 5; with summary or trump exclusion set, the bracketed note is plain
        // text.
        String note = node.getNote();
        if (!note.equals("")) {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            note = "(" + note + ")";
            if (summary || node.excludesTrump()) {
                items.addElement(new TalkItem(command, 91, note, textStyle));
            } else {
                items.addElement(new TalkItem(command, node, 5, note, valueStyle));
            }
        }
        // getCondition receives summary, so the condition text may differ between the two forms;
        // an empty condition adds nothing.
        note = node.getCondition(summary);
        if (!note.equals("")) {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            items.addElement(new TalkItem(command, node, 6, note, valueStyle));
        }
        // The exclusion is written as kind 7 only in the full form; a summary leaves it out.
        if (!summary && node.excludesTrump()) {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            items.addElement(new TalkItem(command, node, 7, "excluding trump suit", valueStyle));
        }
    }

    private static void describeRankSpec(Command command, RankSpec node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // Reads as '<quantifier> <value> [<condition>]'; summary writes the quantifier as plain
        // text.
        if (summary) {
            items.addElement(new TalkItem(command, 91, node.getQuantifier(), textStyle));
        } else {
            items.addElement(new TalkItem(command, node, 1, node.getQuantifier(), valueStyle));
        }
        items.addElement(new TalkItem(command, 91, " ", textStyle));
        items.addElement(new TalkItem(command, node, 2, node.getValue(), valueStyle));
        String condition = node.getCondition(summary);
        if (!condition.equals("")) {
            items.addElement(new TalkItem(command, 91, " ", textStyle));
            items.addElement(new TalkItem(command, node, 3, condition, valueStyle));
        }
    }

    private static void addQuotedName(TextContext context, CollectionNode node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // The collection's text is quoted and placed at valueStyle + 160, the same offset used for
        // quoted attributes.
        items.addElement(new TalkItem(context, node, 1, "\"" + node.getText() + "\"", valueStyle + 160));
    }

    private static void describeDistribution(TextContext context, DistributionNode node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // Reads as 'the distribution of <kind> <filter> cards <card kind> in <expr>'. 'the ' and
        // 'distribution of ' are two plain tokens, and only the expression words are bound.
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
        // Each entry's kind code is its index. Example: three entries give e0, e1 and e2 as kinds
        // 0, 1 and 2, separated by two ', ' tokens; with no entries nothing is added.
        for (int i = 0; i < node.entries.size(); i++) {
            items.addElement(new TalkItem(context, node, i, node.entries.elementAt(i), valueStyle));
            if (i < node.entries.size() - 1) {
                items.addElement(new TalkItem(context, 91, ", ", textStyle));
            }
        }
    }

    private static void describeQuadruple(TextContext context, CountTarget node, Vector<TalkItem> items, int valueStyle, int textStyle) {
        // Writes exactly four values, indices 0 to 3 as kinds 0 to 3, so values must hold at least
        // four elements or an ArrayIndexOutOfBoundsException follows.
        items.addElement(new TalkItem(context, node, 0, node.values[0], valueStyle));
        items.addElement(new TalkItem(context, 91, ", ", textStyle));
        items.addElement(new TalkItem(context, node, 1, node.values[1], valueStyle));
        items.addElement(new TalkItem(context, 91, ", ", textStyle));
        items.addElement(new TalkItem(context, node, 2, node.values[2], valueStyle));
        items.addElement(new TalkItem(context, 91, ", ", textStyle));
        items.addElement(new TalkItem(context, node, 3, node.values[3], valueStyle));
    }

    private static void describeSpacedValue(TextContext context, SpacedValue node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) {
        // Surrounds the word with single spaces; describeCounterSetting relies on this for spacing
        // between the counter and the target.
        items.addElement(new TalkItem(context, 91, " "));
        items.addElement(new TalkItem(context, node, 1, node.getWord(), valueStyle));
        items.addElement(new TalkItem(context, 91, " "));
    }

    // The calls above that name a method in another form than it is written reach it here.
    private static void describeFinesse(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeFinesseRelation(state, items, valueStyle, textStyle, summary); }
    /**
     * A DisplayState with two flags reaches describeContractLength; describeStep calls this for a
     * SuitLengthNode source.
     */
    private static void describeSuitLength(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary, boolean isSelected) { describeContractLength(state, items, valueStyle, textStyle, summary, isSelected); }
    /**
     * describeStep calls this for a CountSource source; it writes the cards-by count relation
     * through describeCardsCount.
     */
    private static void describeCardCount(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary, boolean isSelected) { describeCardsCount(state, items, valueStyle, textStyle, summary, isSelected); }
    private static void describeAttributeCountRelation(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeAssignment(state, items, valueStyle, textStyle, summary); }
    private static void describeSuitAttributeRelation(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeSuitAttributeOf(state, items, valueStyle, textStyle, summary); }
    private static void describeUsingAction(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle) { describeAttributeNamed(state, items, valueStyle, textStyle); }
    private static void describeTwoOperands(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeCollected(state, items, valueStyle, textStyle, summary); }
    private static void describeDistributionSequence(DisplayState state, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeDistributionPair(state, items, valueStyle, textStyle, summary); }
    private static void describeName(TextContext context, ValueNode node, Vector<TalkItem> items, int valueStyle, int textStyle) { addName(context, node, items, valueStyle, textStyle); }
    private static void addAttributeTokens(Command command, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeAttribute(command, items, valueStyle, textStyle, summary); }
    /**
     * Takes the TextContext and node from describeBlocked's display-state overload and hands them
     * to the TextContext overload.
     */
    private static void describeBlockedAction(TextContext context, BlockedAction node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeBlocked(context, node, items, valueStyle, textStyle, summary); }
    private static void describeStopperAction(TextContext context, StopperAction node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeStopper(context, node, items, valueStyle, textStyle, summary); }
    private static void describeSet(TextContext context, SetNode node, Vector<TalkItem> items, int valueStyle, int textStyle) { describeTrick(context, node, items, valueStyle, textStyle); }
    private static void describeCardSet(TextContext context, SetNode node, Vector<TalkItem> items, int valueStyle, int textStyle) { describeTrick(context, node, items, valueStyle, textStyle); }
    /**
     * A FixedValue is written by the FixedValue overload of describeTrick, which drops the article
     * only for 'any'.
     */
    private static void describeFixedValue(TextContext context, FixedValue node, Vector<TalkItem> items, int valueStyle, int textStyle) { describeTrick(context, node, items, valueStyle, textStyle); }
    /**
     * describeEntries and describeEntriesCount on the next line both reach the EntriesCall
     * overload of describeCount.
     */
    private static void describeEntries(TextContext context, EntriesCall node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeCount(context, node, items, valueStyle, textStyle, summary); }
    private static void describeEntriesCount(TextContext context, EntriesCall node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeCount(context, node, items, valueStyle, textStyle, summary); }
    private static void describeFinesseCard(TextContext context, Finesse node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeFinesse(context, node, items, valueStyle, textStyle, summary); }
    private static void describePairSource(TextContext context, PairSource node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeLedTrick(context, node, items, valueStyle, textStyle, summary); }
    private static void describePairSourceValue(TextContext context, PairSource node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeLedTrick(context, node, items, valueStyle, textStyle, summary); }
    private static void describeTricksLeftCount(TextContext context, CostNode node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean summary) { describeTricksLeft(context, node, items, valueStyle, textStyle, summary); }
    /**
     * Passes startsSentence, summary and isSelected straight through; in the Holding describer
     * they take the roles of startsSentence, isTakes and sayPlayerSide.
     */
    private static void describeHoldingLength(TextContext context, Holding node, Vector<TalkItem> items, int valueStyle, int textStyle, boolean startsSentence, boolean summary, boolean isSelected) { describeSuitLength(context, node, items, valueStyle, textStyle, startsSentence, summary, isSelected); }

    // Attaches every item added from index start onwards to the given owner.
    private static void bindElements(Annotated owner, Vector<TalkItem> items, int start) {
        // Calls bindTo for each item from start to the current end; if start equals the size
        // nothing is bound, which the error paths use to skip binding. Nested describers bind
        // inner ranges first, so an item can receive bindTo for several owners, innermost first.
        for (int i = start; i < items.size(); i++) {
            items.elementAt(i).bindTo(owner);
        }
    }

}
