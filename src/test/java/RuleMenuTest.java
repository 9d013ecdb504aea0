/*
 * Tests the editor's rule menus: entries are clicked in the text menu, rules are typed into the
 * dialog they open, and a new rule's place is chosen in the item tree. The ruleset is then checked
 * by bidding a fixed hand, by counter values and by reloading the saved file. clickTree and
 * showType drive the tree and its type box as a user would, and each helper waits with
 * EditorTest.settle so the menu text is updated before the next click. Each test opens its own
 * editor on a fresh copy of the bidding rules and closes it at the end.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RuleMenuTest
{
  static final String HAND = "AKQ2.A32.543.543"; // 13 points, balanced, no five-card suit

  /** Clicks the tree's line of the item or rule, as a mouse does. */
  static void clickTree(EditorFrame editor, Object shown) throws Exception
  {
    ItemTree tree = editor.getTree();
    SwingUtilities.invokeAndWait(() -> {
      // Rows are matched by identity with the node's user object, not by equals, so only that
      // exact item or rule is clicked.
      for (int row = 0; row < tree.getRowCount(); row++)
        if (((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject() == shown)
        {
          Rectangle at = tree.getRowBounds(row);
          // The click lands five pixels in from the row's left edge, half way down the row.
          tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0,
            at.x + 5, at.y + at.height / 2, 1, false));
          return;
        }
      fail("no line for " + shown);
    });
    EditorTest.settle();
  }

  /** Shows the main groups (0), assessments (1) or counters (2) in the tree, as its box does. */
  static void showType(EditorFrame editor, int type) throws Exception
  {
    // The first combo box in the editor is taken to be the tree's type box.
    SwingUtilities.invokeAndWait(() -> EditorTest.find(editor, JComboBox.class).setSelectedIndex(type));
    EditorTest.settle();
  }

  static String menuText(EditorFrame editor)
  {
    return MenuPanel.textOf(editor.getMenu().getItems());
  }

  @Test
  public void bidRuleWrittenPlacedSavedAndBidBy(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = EditorTest.openEditor(dir);
    GameState rules = editor.getRuleset();
    GroupItem opening = rules.groups.elementAt(0);
    // The unchanged rules open 1 club with this hand.
    assertEquals("1C", RulesTest.bid(rules, HAND));
    clickTree(editor, opening);
    clickTree(editor, opening.elementAt(0)); // the comment: a new rule goes after it
    EditorTest.click(editor, "Add a new bid to the main group");
    String rule = "if points is from 12 to 14 and balanced is true then bid 1 notrump";
    EditorTest.answer(rule);
    // The group had eight rules, so the new rule, placed after the comment, is number 2 of 9.
    assertTrue(menuText(editor).contains("You are adding a new bid rule. It is currently in number 2 of 9"),
      menuText(editor));
    EditorTest.click(editor, "add this rule where it is");
    assertEquals(rule, opening.elementAt(1).toPlainText());
    // Placed at index 1, before the 1 clubs rule, the new 12 to 14 balanced rule now gives 1
    // notrump.
    assertEquals("1N", RulesTest.bid(rules, HAND));

    // Quit leaves the menu for adding rules before the ruleset is saved.
    EditorTest.click(editor, "Quit");
    EditorTest.click(editor, "Save ruleset");
    GameState loaded = RulesetLoader.load(dir.resolve("bidding.xml").toString(), false, null, null, true);
    assertEquals(rule, loaded.groups.elementAt(0).elementAt(1).toPlainText());
    SwingUtilities.invokeAndWait(() -> editor.closeWindow());
  }

  @Test
  public void parseErrorShownAndRuleNotAdded(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = EditorTest.openEditor(dir);
    GameState rules = editor.getRuleset();
    // The markup taken before is compared with the markup after, to show that nothing changed.
    String before = RulesetSaver.toMarkup(rules);
    clickTree(editor, rules.groups.elementAt(1));
    EditorTest.click(editor, "Add a new bid to the main group");
    EditorTest.answer("bid 9 spades");
    JDialog dialog = EditorTest.dialogWith(JTextField.class);
    // The bad bid is refused and the dialog stays open with a hint, so the next answer goes into
    // the same dialog.
    assertTrue(EditorTest.find(dialog, JLabel.class).getText().startsWith("A bid such as"));
    EditorTest.answer("if points is greater than 20 then bid 2 notrump");
    EditorTest.click(editor, "do not add this rule");
    assertEquals(before, RulesetSaver.toMarkup(rules));
    assertFalse(rules.isModified());
    SwingUtilities.invokeAndWait(() -> editor.closeWindow());
  }

  @Test
  public void multiplyActionAddedToCounter(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = EditorTest.openEditor(dir);
    CounterItem points = editor.getRuleset().findCounter("points");
    showType(editor, 2);
    clickTree(editor, points);
    EditorTest.click(editor, "Multiply by some value");
    EditorTest.answer("2");
    EditorTest.click(editor, "add this rule where it is");
    // "points" had one rule, so the multiply action is added as its second.
    assertTrue(points.elementAt(1) instanceof MulElement);
    // The hand's 13 points multiplied by 2 give 26.
    assertEquals(26, new RenderState(editor.getRuleset(), RulesTest.hand(HAND), new Vector<String>(), null)
      .counterValue("points", -1));
    SwingUtilities.invokeAndWait(() -> editor.closeWindow());
  }

  @Test
  public void greyedEntryExplainsItself(@TempDir Path dir) throws Exception
  {
    EditorFrame editor = EditorTest.openEditor(dir);
    showType(editor, 1);
    clickTree(editor, editor.getRuleset().findAssessment("balanced"));
    EditorTest.click(editor, "Set the value of a counter");
    JDialog box = EditorTest.dialogWith(JOptionPane.class);
    // Clicking the greyed entry shows why it is greyed, and no dialog asks for a value.
    assertEquals("You can not set the value of a counter because there are no settable counters defined.",
      EditorTest.find(box, JOptionPane.class).getMessage());
    SwingUtilities.invokeAndWait(() -> { box.dispose(); editor.closeWindow(); });
  }
}
