import java.util.Vector;

public class BidExplanationFormatter implements Describable, Printable, PendingEditListener {

  /** The global context.
    */
  public static GameState context;
  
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

  /** Add the tokens describing one clause, chosen by the type of the clause.
    * 
    * @param state  The state the clause belongs to.
    * @param clause  The clause to be described.
    * @param list  The list of tokens to add to.
    * @param simpleBid  Passed on to the clause-specific description.
    * @param doubleSpace  Passed on to the suit length description.
    */
  public static void addPlayedCardTokens(LimitAction state, Annotated clause, Vector<TalkItem> list, int count, int depth, boolean simpleBid, boolean doubleSpace) {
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
    list.addElement(new TalkItem(command, 19, "Apply"
                                      , count));

    list.addElement(new TalkItem(command, 91, " "));
    
    list.addElement(new TalkItem(command, 20, command.getCommandName()
                                      , count));

    list.addElement(new TalkItem(command, 91, " "));

    addAttributeTokens(command, list, count, depth, doubleSpace);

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

    if (simpleBid) {
      list.addElement(new TalkItem(state, contract, 1, contract.getTitle()
                                        , count));
    }
    else {
      list.addElement(new TalkItem(state, contract, 2, contract.getTitle()
                                        , count));
    }
    if (!doubleSpace) {
      String suffix = contract.getDetail();
      list.addElement(new TalkItem(state, 91, " (", style));

      if (contract.hasSuffix()) {
        list.addElement(new TalkItem(state, contract, 3, suffix
                                          , count));

        if (suffix == "as held") {
          list.addElement(new TalkItem(state, 91, ", ", style));
        }
      }
      if (suffix == "as held") {
        list.addElement(new TalkItem(state, contract, 4
                                          , contract.getHeldSuffix(), count));
      }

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
    describeClauseChain(state, (ClauseNode)state.getFirst(), list, count, style, simpleBid);
    list.addElement(new TalkItem(state, 91, " "));
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));
    Annotated second = state.getSecond();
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
    Annotated first = state.getFirst();
    if (first.getKind() == "playing role")
      addPlayingRoleTokens(state, list, count, style, simpleBid);
    else if (first.getKind() == "playing order")
      addPlayingOrderTokens(state, list, count, style, simpleBid);
    else
      addValueTokens(state, list, count, style, simpleBid);
  } /* addEntryTokens */

  /* addPlayingRoleTokens - A statement about the role someone is playing.
   */
  private static void addPlayingRoleTokens(DisplayState state, Vector<TalkItem> items, int count, int style, boolean simpleBid) {
    Annotated first = state.getFirst();
    String subject = context.vocabulary.getRoleName();
    if (simpleBid)
      items.addElement(new TalkItem(state, first, 1, subject
                                        , count));
    else
      items.addElement(new TalkItem(state, first, 2, subject
                                        , count));
    String verb;
    if (state.getRelation() == "is")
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
    if (state.getRelation() == "is")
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
    Annotated first = state.getFirst();
    Annotated second = state.getSecond();
    if (simpleBid)
      items.addElement(new TalkItem(state, first, 1, state.getSuitName()
                                        , count));
    else
      items.addElement(new TalkItem(state, first, 2, state.getSuitName()
                                        , count));

    items.addElement(new TalkItem(state, 91, " "));
    items.addElement(new TalkItem(state, first, 3, state.getRelation()
                                      , count));
    items.addElement(new TalkItem(state, 91, " "));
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
    Annotated first = state.getFirst();
    describeWrappedItem(state, (WrappedItem)first, list, count, style, simpleBid);
    list.addElement(new TalkItem(state, 91, " "));
    list.addElement(new TalkItem(state, 41, state.getRelation()
                                      , count));
    list.addElement(new TalkItem(state, 91, " "));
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
    SequenceNode handCard = (SequenceNode)state.getFirst();
    describeHandCard(state, (SequenceNode)handCard, list, count, style, simpleBid);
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
    CardWinner winnerCard = (CardWinner)state.getFirst();
    describeCardWinner(state, (CardWinner)winnerCard, list, count, style, simpleBid);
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
    LowestCardPush lowestCard = (LowestCardPush)state.getFirst();
    describeLowestCardPush(state, (LowestCardPush)lowestCard, list, count, style, simpleBid);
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

  private static void addTrickCardTokens(DisplayState state, Vector<TalkItem> list, int count, int style, boolean simpleBid) {
    SetNode setNode = (SetNode)state.getFirst();
    describeTrick(state, (SetNode)setNode, list, count, style);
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

}
