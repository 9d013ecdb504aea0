/**
 * A condition as a rule shows and tests it: the node it tests, the relation
 * and the node of the value.
 */
public class DisplayState implements TextContext
{
  private VariableTest test;

  public DisplayState(VariableTest test)
  {
    this.test = test;
  }

  public Annotated getSource()   { return test.getLeft(); }
  public Annotated getOther()    { return test.getRight(); }
  public Annotated first()       { return test.getLeft(); }
  public Annotated getFirst()    { return test.getLeft(); }
  public Annotated getLeft()     { return test.getLeft(); }
  public Annotated second()      { return test.getRight(); }
  public Annotated getSecond()   { return test.getRight(); }
  public Annotated getRight()    { return test.getRight(); }

  public String getLeftText()    { return test.getLeft().getText(); }
  public String getRightText()   { return test.getValueText(); }
  public String getValueText()   { return test.getValueText(); }
  public String getRelation()    { return test.getRelation(); }
  public String relationWord()   { return test.getRelation(); }
  public String getOperator()    { return test.getRelation(); }
  public String getOperatorText() { return test.getRelation(); }
  public String suffix()         { return test.getValueText(); }

  /** The node that the value of the condition tells of: the left node. */
  public Annotated getOwner()    { return test.getLeft(); }
  public String getSuitName()    { return getLeftText(); }
  public String getCountValue()  { return getLeftText(); }
  public boolean empty()         { return test.getValueText().length() == 0; }

  /** The ruleset whose words the condition is told in. */
  public GameState getSettings() { return test.getRuleset(); }

  /** The condition as the rule language reads it. */
  public String getText()
  {
    return getLeftText() + " " + getRelation() + " " + getValueText();
  }

  @Override
  public String toString()
  {
    return getText();
  }
}
