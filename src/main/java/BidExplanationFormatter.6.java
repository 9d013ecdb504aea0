import java.util.Vector;

// Builds the talk items that describe the nodes of a bid explanation and their operands.
public class BidExplanationFormatter implements Describable,
                                                Printable,
                                                PendingEditListener
{
   public static GameState context;

   private static void describeTargetedEffect( DisplayState  displayState
                                             ,Vector<TalkItem> leafItems
                                             ,int             basis
                                             ,int             parentGroup
                                             ,boolean         forBid
                                             )
   {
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
      TargetSelector clause = (TargetSelector) displayState.getLeft();
      leafItems.addElement
                 ( new TalkItem
                       ( displayState
                        ,91,"on "
                        )
                   );

      String fullText = clause.getTarget();
      if( fullText != "any" )
      {
         leafItems.addElement
                    ( new TalkItem
                          ( displayState
                           ,91,"the ",parentGroup
                           )
                      );
      }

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
      WinnerClause  clause = (WinnerClause) displayState.getLeft();
      leafItems.addElement
                 ( new TalkItem
                   ( displayState,91
                    ,"the winner of "
                    ,parentGroup
                    )
                 );

      int         top    = leafItems.size();
      WinnerSource pairer = clause.getSource();
      if( pairer instanceof PairSource )
      { describeLedTrick( displayState,((PairSource)pairer)
                                         ,leafItems,basis,parentGroup
                                         ,forBid
                                         );
      }
      else if( pairer instanceof FixedValue )
      { describeTrick( displayState
                      ,(FixedValue) pairer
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
      String text1;
      if( displayState.getOperator() == "is")
      {
         text1 = context.wording.getVerb();
      }
      else
      { text1 = context.wording.getVerb()+" not";
      }
      leafItems.addElement
           ( new TalkItem
                 ( displayState,constraint,27
                  ,text1,basis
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
      int  tag;
      if( forBid ) { tag = 28; }
      else { tag = 29; }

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
         return;
      }
      else if( alternate != null )
      {  int top = leafItems.size();
         describeStepBid( textContext,alternate
                        ,leafItems,basis,parentGroup,forBid
                        );
         bindElements(instance,leafItems,top);
      }

      if( AppContext.debugMode )
      { leafItems.addElement(new TalkItem(" (vxbiddefC)") ); }

      return;
   }

}
