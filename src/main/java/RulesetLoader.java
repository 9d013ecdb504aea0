import java.awt.Component;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a ruleset file: the markup that RulesetSaver writes, one element a
 * rule or counter action, each read by the rule language.
 */
public class RulesetLoader
{
  /**
   * Loads a ruleset, or returns null when it cannot be read.
   *
   * @param fileName   the file
   * @param showErrors show what went wrong in a message box
   * @param parent     the owner of the message box
   * @param errors     collects the messages, when not null
   * @param strict     when true a rule the language cannot read fails the
   *                   load; otherwise that rule is left out
   */
  public static GameState load(String fileName, boolean showErrors, Component parent,
                               Vector<String> errors, boolean strict)
  {
    // Messages are always collected, so the check at the end works when the caller passes null.
    if (errors == null)
      errors = new Vector<String>();
    GameState ruleset = null;
    try
    {
      File file = new File(fileName);
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // A file that declares a DOCTYPE fails to parse, so its load fails.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
      // A missing type, or any type but "playing", gives 1.
      ruleset = new GameState("playing".equals(root.getAttribute("type")) ? 2 : 1);
      // the names come first: the rules are read against them
      for (Element e : children(root))
      {
        String text = e.getTextContent().trim();
        switch (e.getTagName())
        {
          case "suitVariable":      ruleset.suitVariables.addElement(text); break;
          case "booleanVariable":   ruleset.booleanVariables.addElement(text); break;
          case "suitAttribute":     ruleset.suitAttributes.addElement(text); break;
          case "config":            ruleset.configs.addElement(text); break;
          case "convention":        ruleset.conventions.addElement(text); break;
          case "selection":         ruleset.selections.addElement(text); break;
          case "counterView":       ruleset.counterViews.addElement(text); break;
          case "saveVariableUsage": ruleset.saveVariableUsage = text.equals("true"); break;
          case "counter":           ruleset.counters.addElement(new CounterItem(e.getAttribute("name"))); break;
          case "assessment":
            AssessmentItem assessment = new AssessmentItem(e.getAttribute("name"));
            if (e.hasAttribute("notName"))
            {
              assessment.notName = e.getAttribute("notName");
              assessment.notNameUserSet = true;
            }
            ruleset.assessments.addElement(assessment);
            break;
          case "group":
            ruleset.groups.addElement(new GroupItem(e.getAttribute("name"),
              e.hasAttribute("selector") ? e.getAttribute("selector") : null));
            break;
          default:
            // Unknown elements are reported but not read. They fail only a strict load.
            errors.addElement("Unknown element <" + e.getTagName() + ">");
        }
      }
      // The second pass finds each item by position among elements of its tag, so both passes must
      // walk the children in the same order.
      int counter = 0, assessment = 0, group = 0;
      for (Element e : children(root))
      {
        RuleOwner owner = e.getTagName().equals("counter") ? ruleset.counters.elementAt(counter++)
          : e.getTagName().equals("assessment") ? ruleset.assessments.elementAt(assessment++)
          : e.getTagName().equals("group") ? ruleset.groups.elementAt(group++) : null;
        if (owner == null)
          continue;
        for (Element r : children(e))
        {
          Object rule = ExpressionFactory.parseRule(r.getTagName(), r.getTextContent(), ruleset);
          // A rule the language cannot read is left out and reported under its item's name.
          if (rule instanceof ParseError)
            errors.addElement(owner.getName() + ": " + ((ParseError) rule).describe());
          else
            owner.addRule((RuleElement) rule);
        }
        // The rules are numbered after all of them have been added.
        owner.refreshState();
      }
      ruleset.setFile(file);
    }
    catch (Exception e)
    {
      errors.addElement("Cannot read " + fileName + ": " + e.getMessage());
      // Any exception discards the ruleset, even when part of it was built.
      ruleset = null;
    }
    // A lenient load with errors still returns the ruleset, and the messages are only in errors.
    if (errors.size() > 0 && (strict || ruleset == null))
    {
      if (showErrors)
        JOptionPane.showMessageDialog(parent, String.join("\n", errors),
          "Ruleset not loaded", JOptionPane.ERROR_MESSAGE);
      return null;
    }
    return ruleset;
  }

  private static Vector<Element> children(Element parent)
  {
    Vector<Element> elements = new Vector<Element>();
    NodeList nodes = parent.getChildNodes();
    // Text and comment nodes between elements are skipped.
    for (int i = 0; i < nodes.getLength(); i++)
      if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
        elements.addElement((Element) nodes.item(i));
    return elements;
  }
}
