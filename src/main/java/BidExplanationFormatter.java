import java.util.Vector;

public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {
	public static GameState context;

	public static void describeStep(
			GameState context,
			DisplayState display,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		BidExplanationFormatter.context = context;

		int baseCount = tokenLog.size();
		Annotated tree = display.getSource();
		Annotated sibling = display.getOther();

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
			appendPairWithOpenFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ChoiceNode) {
			appendPairWithFramedFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof DummyCounter) {
			appendPairWithCompoundFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof HighLowDummy) {
			appendPairWithSealedFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof PartnerSuit) {
			appendPairWithRecordFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof HighLowLeader) {
			appendPairWithLinkFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ReferenceNode) {
			appendPairWithTaggedFirst(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof ActorType) {
			describeTargetedEffect(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof BlockedCall) {
			describeSourceAction(display, tokenLog, contextKey, globalOffset, isLabel);
		} else if (tree instanceof TargetSpec) {
			describeDamageSource(display, tokenLog, contextKey, globalOffset, isLabel);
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

		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + tree.getClass().getName() + "][" + sibling.getClass().getName() + "]"));
		}

		if (tree instanceof ManaNode
				|| tree instanceof ActorType
				|| tree instanceof CollectionNode) {
			flagFirstValued(tokenLog, baseCount);
		}
	}

	// Pins the first item from idx onwards that has an anchor index.
	private static void flagFirstValued(Vector<TalkItem> log, int idx) {
		for (int i = idx; i < log.size(); i++) {
			TalkItem token = log.elementAt(i);
			if (token.anchorIndex > -1) {
				token.pinned = true;
				break;
			}
		}
	}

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
			describeScaledTarget(request, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else if (request instanceof BooleanSettingRule) {
			describeListTarget(request, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		} else {
			describeDefault(request, tokenLog, contextKey, globalOffset, isLabel, isSelected);
		}
	}

	private static void describeNamedPoints(
			SettingRule request,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel,
			boolean isSelected) {
		ChangeCall pointCalc = (ChangeCall) request.getNode();
		String[] names = pointCalc.getNames();
		Annotated changeCall = request.getNode();
		Annotated targetNode = request.getTarget();

		tokenLog.addElement(new TalkItem(
				request, pointCalc, 53,
				"\"" + pointCalc.getName() + "\"",
				contextKey));

		String text = request.getText();

		if (names == null) {
			if (text.equalsIgnoreCase("don't add additional points")) {
				tokenLog.addElement(new TalkItem(request, 91, " to just ", globalOffset));
			} else {
				tokenLog.addElement(new TalkItem(request, 91, " to ", globalOffset));
			}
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
			for (int k = 0; k < names.length; k++) {
				buffer += "\"" + names[k] + "\"";
				if (k < names.length - 1) {
					buffer += " + ";
				}
			}
			if (!text.equalsIgnoreCase("don't add additional points")) {
				buffer += " + \"" + text + "\"";
			}
			text = buffer;
		}

		tokenLog.addElement(new TalkItem(
				request, pointCalc, 54,
				text,
				contextKey));

		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + changeCall.getClass().getName()
							+ "][" + targetNode.getClass().getName() + "][A]"));
		}
	}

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

		describeCounter(request, (ChangeCall) leftExpr, tokenLog, contextKey, globalOffset, 55, isLabel);
		describeSpacedValue(request, (SpacedValue) compareTo, tokenLog, contextKey, globalOffset, isLabel);

		if (targetNode instanceof ChangeCall) {
			describeCounter(request, (ChangeCall) targetNode, tokenLog, contextKey, globalOffset, 56, isLabel);
		} else if (targetNode instanceof PowerNode) {
			describeImpliedCount(request, (PowerNode) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof Counter) {
			describeCount(request, (Counter) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof CountSource) {
			describeCardsBy(request, (CountSource) targetNode, tokenLog, contextKey, globalOffset, isLabel);
		} else if (targetNode instanceof Holding) {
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
			tokenLog.addElement(new TalkItem(request, targetNode, 56, request.getText(), contextKey));
		}

		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(" (" + targetNode.getClass().getName() + ")"));
		}

		String unit = ((SpacedValue) compareTo).getSuffix();
		if (unit != "") {
			tokenLog.addElement(new TalkItem(request, 91, " (" + unit + ")", globalOffset));
		}

		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + leftExpr.getClass().getName() + "][" + targetNode.getClass().getName() + "][C]"));
		}
	}

	private static void describeScaledTarget(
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
		} else if (request.getName() == "how to calculate steps") {
			tokenLog.addElement(new TalkItem(request, 91, "calculate steps between bids, ", globalOffset));
		} else {
			tokenLog.addElement(new TalkItem(request, 48, request.getName(), contextKey));
			tokenLog.addElement(new TalkItem(request, 91, " to ", globalOffset));
		}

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
			tokenLog.addElement(new TalkItem(request, targetNode, 10, request.getText(), contextKey));
		}

		if (AppContext.debugMode) {
			tokenLog.addElement(new TalkItem(
					" [" + leftExpr.getClass().getName() + "][" + targetNode.getClass().getName() + "][V]"));
		}
	}

	public static void describeCounterSuit(
			GameState context,
			BiddingContext bidCtx,
			VzCounter counter,
			Vector<TalkItem> tokenLog, int contextKey, int globalOffset) {
		BidExplanationFormatter.context = context;

		tokenLog.addElement(new TalkItem(bidCtx, counter, 1, counter.getSuitName(), contextKey));
		Expression countExpr = counter.getExpression();

		if (countExpr != null) {
			int anchor = tokenLog.size();
			tokenLog.addElement(new TalkItem(bidCtx, 91, " of ", globalOffset));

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
				anchor = tokenLog.size();
			}

			bindElements(counter, tokenLog, anchor);
		}
	}

	public static void describeTarget(
			BidRule rule,
			Vector<TalkItem> tokenLog,
			int contextKey,
			int globalOffset,
			boolean isLabel) {
		describeClauseChain(rule, rule.getClause(), tokenLog, contextKey, globalOffset, isLabel);
	}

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

}
