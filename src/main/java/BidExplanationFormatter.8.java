import java.util.Vector;

public class BidExplanationFormatter implements Describable, Printable,
		PendingEditListener {

	/** Supplies the default name used when a player id is zero. */
	public static GameState context;

	/**
	 * Describes a partnership counter: its name, the text it counts and, when
	 * it has one, the expression it counts in.
	 */
	private static void describeCount(TextContext textContext, Counter counter,
			Vector<TalkItem> referent, int textCode, int basicCode,
			boolean startsSentence) {
		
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

		if (AppContext.debug) {
			String nodeName = " (" + expression.getClass().getName() + ")";
			referent.addElement(new TalkItem(nodeName));
		}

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

		item = new TalkItem(textContext, 91, "the level of ", basicCode);
		referent.addElement(item);
		
		int nodeStart = referent.size();
		Level levelNode = levelHolding.getLevel();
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
		String tricksInSuit;
		if (taker.getId() == 0)
			tricksInSuit = context.names.getDefaultName();
		else
			tricksInSuit = taker.getText();

		if (startsSentence)
			item = new TalkItem(textContext, takeNode, 28, tricksInSuit,
					textCode);
		else
			item = new TalkItem(textContext, takeNode, 29, tricksInSuit,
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
		String pickSuit;
		if (leader.getId() == 0)
			pickSuit = context.names.getDefaultName();
		else
			pickSuit = leader.getText();
		item = new TalkItem(textContext, takeNode, 5, pickSuit, textCode);
		referent.addElement(item);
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
		String suitName;
		if (bid.getId() == 0)
			suitName = context.names.getDefaultName();
		else
			suitName = bid.getText();

		if (startsSentence)
			item = new TalkItem(textContext, passNode, 28, suitName, textCode);
		else
			item = new TalkItem(textContext, passNode, 29, suitName, textCode);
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
		
		item = new TalkItem(textContext, 91, " in the ", basicCode);
		referent.addElement(item);
		String passText = passNode.getPassText();
		item = new TalkItem(textContext, passNode, 2, passText, textCode);
		referent.addElement(item);

		// Name the player who leads.
		item = new TalkItem(textContext, 91, " pass if ", basicCode);
		referent.addElement(item);
		Bid leader = passNode.getLeader();
		String leaderSuit;
		if (leader.getId() == 0)
			leaderSuit = context.names.getDefaultName();
		else
			leaderSuit = leader.getText();
		item = new TalkItem(textContext, passNode, 5, leaderSuit, textCode);
		referent.addElement(item);
		if (leader.getId() == 0)
			item = new TalkItem(textContext, 91, " lead", basicCode);
		else
			item = new TalkItem(textContext, 91, " leads", basicCode);
		referent.addElement(item);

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

		String cardName;
		// An id of zero takes the default name.
		Bid leader = cardFilter.getLeader();
		int suitId = leader.getId();
		if (suitId == 0)
			cardName = context.names.getDefaultName();
		else
			cardName = leader.getText();

		item = new TalkItem(textContext, node, 6, cardName, textCode);
		referent.addElement(item);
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
		if (playerHolds == "partner")
			item = new TalkItem(textContext, 91, " holds if ", basicCode);
		else
			item = new TalkItem(textContext, 91, " hold if ", basicCode);
		referent.addElement(item);

		String cardName;
		// An id of zero takes the default name.
		Bid leader = cardFilter.getLeader();
		int suitId = leader.getId();
		if (suitId == 0)
			cardName = context.names.getDefaultName();
		else
			cardName = leader.getText();

		item = new TalkItem(textContext, node, 6, cardName, textCode);
		referent.addElement(item);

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
}
