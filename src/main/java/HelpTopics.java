/*
 * Builds two help pages, background and caveats, as sequences of TalkItem elements appended to a
 * Vector the caller supplies. Each page method first calls addPageHeader with the title, the
 * HelpContext and the same vector. It then appends paragraph-format markers, runs of text,
 * explicit "\n\n" breaks and link items, and the vector keeps them in the order they are added.
 * Each link item carries a number that is also passed to hp.linkColor. Both methods are static and
 * keep no state of their own; everything goes into dest.
 */
import java.util.Vector;

public class HelpTopics extends HelpPages {
    /**
     * The order of the calls is the page layout: header, an opening plain paragraph, an indented
     * numbered list of eleven principles, then a plain closing paragraph that points to the
     * tutorials.
     */
    public static void addBackground(HelpContext hp, Vector<TalkItem> dest) {
        addPageHeader("Background Information", hp, dest);
        dest.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
        dest.addElement(new TalkItem("The impetus for developing this game was the idea that, in playing bridge, a person bids and plays using logic which operates upon the information the person knows about the hand. If a person can do it, could a computer?"));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem("Moreover, just as a person can explain their logic behind each bid and play, could a computer? The easier logic involves bidding. The harder logic is the play of a card. Is there a way to analyze a hand and quantify each suit so that logic can deduce the correct card to play? Can the logic be explained so that anyone can understand the play?"));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem("The game is based upon these basic principles:"));
        dest.addElement(new TalkItem("\n\n"));
        // Switches to the indented format for the numbered list. The single-digit numbers carry a
        // leading space so that " 1." lines up with "10." and "11.".
        dest.addElement(new TalkItem(PARAGRAPH_INDENTED, 2, 6));
        dest.addElement(new TalkItem(" 1. The game must bid and play by following a set of human readable "));
        // A link item: the number 20 goes both to the item and to hp.linkColor. Each later link
        // repeats this pattern with its own number, and the words around it are split into
        // separate text items.
        dest.addElement(new TalkItem(20, "rules", hp.linkColor(20)));
        dest.addElement(new TalkItem("."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 2. The rules must be stored in files separate from the game itself."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 3. There must be an editor to read and change the rules."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 4. There must be a trace facility to watch the game use the rules."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 5. The bidding rules must read like a bidding system printed in a book."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 6. The game must be able to "));
        dest.addElement(new TalkItem(24, "infer", hp.linkColor(24)));
        dest.addElement(new TalkItem(" the meaning of a bid."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 7. The playing rules must select which card to play using logic."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 8. The game must be able to "));
        dest.addElement(new TalkItem(25, "infer", hp.linkColor(25)));
        dest.addElement(new TalkItem(" information from the play of each card."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem(" 9. The game must provide ways for viewing "));
        dest.addElement(new TalkItem(28, "information", hp.linkColor(28)));
        dest.addElement(new TalkItem(" about bidding and playing."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem("10. The game must provide ways for "));
        dest.addElement(new TalkItem(26, "configuring", hp.linkColor(26)));
        dest.addElement(new TalkItem(" the game for different users."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem("11. The game must provide ways for examining, storing and replaying "));
        dest.addElement(new TalkItem(32, "deals", hp.linkColor(32)));
        dest.addElement(new TalkItem("."));
        dest.addElement(new TalkItem("\n\n"));
        // Returns to the plain paragraph format used at the top of the page, ending the indented
        // list.
        dest.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
        dest.addElement(new TalkItem("To better understand how the rules are written and organized, "));
        dest.addElement(new TalkItem("select \"Tutorials\" in the menu bar, then select "));
        dest.addElement(new TalkItem("\"Editing a set of rules\"."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem("To better understand how the game uses the rules to determine a player's bid or play, "));
        dest.addElement(new TalkItem("select \"Tutorials\" in the menu bar, then select "));
        dest.addElement(new TalkItem("\"Watching a player bid or play\"."));
        dest.addElement(new TalkItem("\n\n"));
    }
    /**
     * Same header-then-paragraph layout as addBackground, with two plain paragraphs and no links.
     */
    public static void addCaveats(HelpContext hp, Vector<TalkItem> dest) {
        addPageHeader("Caveats", hp, dest);
        dest.addElement(new TalkItem(PARAGRAPH_TEXT, 0));
        dest.addElement(new TalkItem("The bidding rules that come with the game bid at the level of a beginner because they are incomplete. The rules that are there are correct and they do well on deals that they understand. Anyone who wishes may finish them if they know Standard American Yellow Card and learn to use the game's editor. If you do extend these bidding rules or develop your own set of bidding rules, they are your property to do with as you please."));
        dest.addElement(new TalkItem("\n\n"));
        dest.addElement(new TalkItem("The playing rules that come with the game are also not complete. In fact, they only play notrump contracts. If the contract is in a suit, the notrump rules are used. To add rules to play suit contracts is on the list of things to do. As with bidding rules, anyone may write some playing rules, which, like bidding rules, belong entirely to them."));
        // The page ends with a single newline instead of the double break used between paragraphs.
        dest.addElement(new TalkItem("\n"));
    }
}
