import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class BatchRunner implements Runnable, TableConstants, PlayOutput, DirectionConstants, StrainConstants,
        ContractConstants, NamedCommand, DialogOwner {

    private static String title = "Batch Run";
    private static int dialogDelay = 25;

    private JFrame frame;
    private Vector<String> files; // one or more filenames
    private String outputName; // name of output files
    private boolean dealStarted; // output is being added to current file

    private int northSouthCount; // number of tricks taken by north and south
    private int eastWestCount; // number of tricks taken by east and west

    // flag for whether any cards played in deal
    private boolean playedAny;

    public OutputListener listener; // for output of bids or plays

    public BatchRunner(JFrame frame, Vector<String> files) {
        this.frame = frame;
        this.files = files;
        playedAny = false;
        listener = null;
    }

    // returns the name of the command
    @Override
    public String getCommandName() {
        return "batch";
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public void run() {
        // runs one or more pending batch files

        int numDeals = 0; // number of boards dealt
        long timeStarted = System.currentTimeMillis();
        outputName = "unknown";
        Globals.batchRunning = true; // batch run in progress
        String message2 = "";
        boolean errorOnFile = false;
        boolean saveSerialPlay = Globals.options.serialPlay;
        boolean saveServerConnect = Globals.serverConnect;
        // Both settings are saved above and restored once all files are processed.
        Globals.options.serialPlay = false; // prevent batch file from causing
                                // synchronization by serial number
        Globals.serverConnect = false;
        ConnectionState connectionState = AppUtil.saveConnectionState();
        for (int i = 0; i < files.size() && !Globals.stopRequested; i++) {
            // open batch file
            DealFile pbn = DealFileOpener.open(frame, files.elementAt(i), false);
            if (pbn != null) {
                // determines whether partnerships are specified
                boolean partnershipsSpecified;
                if (pbn instanceof PairedDealFile) {
                    partnershipsSpecified =
                            ((PairedDealFile)pbn).hasPartnerships();
                }
                else {
                    partnershipsSpecified = false;
                }
                // derive name of output file from name of batch file
                outputName = files.elementAt(i);
                // Only text after the last dot counts as the extension; a name with no dot keeps
                // its whole text and an empty extension.
                int p = outputName.lastIndexOf(".");
                String extension;
                if (p >= 0) {
                    extension = outputName.substring(p);
                    outputName = outputName.substring(0, p);
                } else
                    extension = "";
                // For example "deals.bid" gives "deals.bidded", while "deals.pbn" gives
                // "deals.bid", or "deals.rbg" when output is sorted by hand.
                if (extension.equals(".bid")) {
                    // input file already contains bids
                    outputName = outputName + ".bidded";
                }
                else {
                    // input file contains cards but no bids
                    if (Globals.options.sortByHand) {
                        outputName = outputName + ".rbg";
                    } else {
                        outputName = outputName + ".bid";
                        // Only .bid outputs are listed; the first one gets the heading, later ones
                        // are appended on new lines.
                        if (message2.equals("")) {
                            if (files.size() == 1) {
                                message2 = "\nOutput stored as " + outputName;
                            } else {
                                message2 = "\nOutput stored as:\n" + outputName;
                            }
                        } else message2 = message2 + "\n" + outputName;
                    }
                }
                dealStarted = false; // no PBN deals in output file
                if (frame instanceof MainFrame) {
                    ((MainFrame) frame)
                            .getOutputPanel().setFileName(pbn.getName());
                }

                // determine type of batch processing
                if (Globals.options.listAlternatives) {
                    // output list of alternative bids
                    if (partnershipsSpecified) {
                        // for pairs specification
                        bidPairedBoards(pbn); // list paired alternatives
                    }
                    // for scripts
                    else if (Globals.options.useScripts) {
                        if (Globals.options.sortByHand) {
                            bidByHandTwoPasses(pbn); // log alternatives for player
                        } else {
                            bidWithInformation(pbn); // log alternatives
                        }
                    }
                    // for specified bids
                    else bidDeals(pbn); // list alternatives for specified bids
                }
                else {
                    // calculate double dummy par scores
                    calculateParScores(pbn);
                }
                // Adds the full size of the file, whether or not a stop cut its processing short.
                numDeals += pbn.size();
            }
            else {
                // file couldn't be opened
                errorOnFile = true;
            }
        }
        // Restored before the possible exit below, so global options hold their earlier values on
        // every path that reaches here.
        Globals.options.serialPlay = saveSerialPlay;
        Globals.serverConnect = saveServerConnect;

        // when running unattended, exit application
        if (Globals.quitWhenDone == true)
            System.exit(0);

        // message summary
        String message1;
        // Elapsed time is truncated to whole seconds; for example 125 seconds gives "2m 5s", and
        // 42 seconds gives "42s" with no minutes part.
        int elapsed = (int) ((System.currentTimeMillis() - timeStarted) / 1000);
        String minutes;
        if (elapsed > 59) {
            minutes = (elapsed / 60) + "m ";
            elapsed = elapsed % 60;
        } else
            minutes = "";
        String seconds = elapsed + "s";
        String message4;
        if (numDeals == 1) {
            message4 = "(1 deal in " + minutes + seconds + ")";
        } else {
            message4 = "(" + numDeals + " deals in " + minutes + seconds + ")";
        }
        // Needs at least one entry in files.
        String filenames = AppUtil.fileName(files.elementAt(0));
        for (int i = 1; i < files.size(); i++)
            filenames += (", " + AppUtil.fileName(files
                    .elementAt(i)));
        if (files.size() == 1) {
            message1 = "Batch file: " + filenames + "\n" + message4;
        } else {
            message1 = "Batch files: \n" + filenames + "\n" + message4;
        }
        if (message2 != "") {
            message1 += message2; // add name of output file
        }

        String message3;
        if (!errorOnFile)
            // finished message
            message3 = "Batch Run Finished\n" + message1;
        else
            // error message
            message3 = "Batch Run Ended With Error\n" + message1;

        Alerts.signalDone();

        // clear file name in output panel if in application mode
        if (frame instanceof MainFrame) {
            OutputPanel output = ((MainFrame)frame)
                    .getOutputPanel();
            if (output != null)
                output.setFileName("");
        }

        // reset table after batch
        Globals.table.clear();
        Globals.table.endAuction();
        Globals.table.setActive(false);

        // re-enable buttons, stop simulation
        Globals.controls.stopSimulation();
        Globals.controls.setButtonsEnabled(true);

        // Cleared before the connection state is restored and before the finished dialog is shown.
        Globals.batchRunning = false; // batch run ended
        AppUtil.restoreConnectionState(connectionState);
        FinishedDialog event1 = new FinishedDialog(this,
                frame, title, message3, dialogDelay);
        // write message on batch run finished, execute event timing
        try {
            // Blocks this batch thread until the dialog has run on the event thread; exceptions
            // are ignored so the closing steps still run.
            SwingUtilities.invokeAndWait(event1);
        } catch (Exception e) {
        }

        Housekeeping.cleanUp();
        Globals.player.restart();
        PlayerEvent event2 = new PlayerEvent("bbbatch run");
        // queue event and wake the waiting thread
        synchronized (Globals.eventRunner.eventQueue) {
            Globals.eventRunner.eventQueue.addElement(event2);
            Globals.eventRunner.eventQueue.notify();
        }

        // reactivate bid box
        BidBoxFocus event3 = new BidBoxFocus(Globals.table.getBidBox(),
                true, -1, true, "bbbatch run");
        // execute event timing
        try {
            SwingUtilities.invokeAndWait(event3);
        } catch (Exception e) {
        }
    }

    // table methods for batch processing

    // bids each deal, optionally playing it double dummy
    private void bidDeals(DealFile pbn) {
        if (Globals.options.sortByHand) {
            // create output sorted by hand
            if (Globals.options.doubleDummy) {
                // save both alternative bids and double dummy results
                pbn.createOutputFile(1, "", 0, 1, 1);
            } else {
                // save alternative bids only
                pbn.createOutputFile(1, "", 0, 0, 1);
            }
        }

        // Width of the board count, used to pad board numbers; for example 120 boards gives 3, so
        // board 7 shows as "  7".
        int n = Integer.toString(pbn.size()).length();

        for (int i = 0; i < pbn.size(); i++) {
            if (Globals.stopRequested) return; // stop was requested
            Globals.runningFile = pbn.getName();
            Globals.runningBoard = Integer.toString(i + 1);

            pbn.loadDeal(i);

            // message while generating bids
            String message = "Running " + pbn.getName()
                    + "\r\n" + "Board "
                    + TextUtil.padLeft(Integer.toString(i + 1), n)
                    + " of " + Integer.toString(pbn.size()) + " "
                    + Globals.runMode.label
                    + "\r\n" + pbn.elementAt(i).description;
            showMessage(title, message);

            // give bid box focus
            if ((Globals.table.getBidBox()) != null) {
                BidBoxFocus event = new BidBoxFocus(Globals.table.getBidBox(),
                        true, -1, true, "bbbatch bidTheFiles");
                // execute event timing
                try {
                    SwingUtilities.invokeAndWait(event);
                } catch (Exception e) {
                }
            }

            // generate and show bids (without play)
            while (!Globals.table.isBiddingDone()) {
                Globals.table.bidNext(); // initiate or continue bid generation
                showBiddingMessage();
            }

            if (Globals.options.sortByHand)
                // write file organized by hand
                pbn.writeBids(i);
            else
                // write file organized by deal
                outputName = BidFileWriter.writeBids(
                        null, null, outputName, dealStarted, pbn.getBoard(i),
                        pbn.getAuction(i), "", "");
            // After the first write, later writes append to the same output file instead of
            // starting a new one.
            dealStarted = true;

            // The bidding display must finish before play changes the table.
            if (Globals.options.doubleDummy) {
                // perform double dummy calculation
                waitForBiddingDisplay();
                // play hand
                if (Globals.table.isPassedOut() == false) {
                    Globals.table.startPlay(); // initialize play
                    // play all tricks by computer
                    while (!Globals.table.isPlayDone()) {
                        Globals.table.playNext();
                        showPlayProgress();
                    }
                }
                if (Globals.options.sortByHand)
                    pbn.writeResults(i);
                else {
                    outputName = BidFileWriter.writeResults(null,
                            null, outputName, dealStarted,
                            pbn.getBoard(i),
                            pbn.getAuction(i), "", "");
                }
            }
        }
        // The file sorted by hand is saved only when all deals ran; a stop leaves it unsaved.
        if (Globals.options.sortByHand &&
                !Globals.stopRequested)
            // write file sorted by hand
            pbn.save(frame);
    }

    /**
     * Computes double dummy results for every deal; the table contexts and card mode are saved
     * first and restored at the end, including after a stop.
     */
    private void calculateParScores(DealFile pbn) {
        // used for batch run to calculate double dummy par scores

        Context initialContext = Globals.table
                .getInitialContext();
        Context suspendedContext = Globals.table.getSuspendedContext();
        Context lastContext = Globals.table.getLastContext();
        int contextState = Globals.table.getContextState();
        String originalPlayMode = Globals.options.cardMode;
        // select card mode for double dummy results
        if (Globals.options.actualCards)
            Globals.options.cardMode = "actual";
        else
            Globals.options.cardMode = "inferred";

        if (Globals.options.incompleteAuctions) {
            // create files for incomplete auctions
            for (int d : DECLARER_ORDER) { // all declarers for specified strains, in the order played
                // Strains run 0 to 4, indexing STRAIN_NAMES, TRUMP_SUITS and contractsToPlay.
                for (int strain = 0; strain < 5; strain++) {
                    if (Globals.options.contractsToPlay[d][strain]) {
                        String name = "Batch "
                                + DateUtil.format(new GregorianCalendar());
                        // add suffix for direction, number, and type
                        name += " - " + DIRECTION_NAMES[d]
                                + " 1" + STRAIN_NAMES[strain];
                        if (Globals.options.actualCards)
                            name = name + " - actual cards";
                        else
                            name = name + " - inferred cards";

                        if (Globals.options.actualCards) {
                            // create file for actual cards
                            pbn.createOutputFile(1, name, 1, 1, 0);
                        } else {
                            // create file for inferred cards
                            pbn.createOutputFile(1, name, 1, 1, 1);
                        }
                    }
                }
            }
        }
        int n = Integer.toString(pbn.size()).length();

        // A stop ends the loop rather than returning, so the restore steps below still run.
        for (int i = 0; i < pbn.size() && !Globals.stopRequested; i++) {
            Globals.runningFile = pbn.getName();
            Globals.runningBoard = Integer.toString(i + 1);

            // move next PBN hand into position
            pbn.loadDeal(i);

            // message while generating par score
            String message = "Running " + pbn.getName()
                    + "\r\n" + "Board "
                    + TextUtil.padLeft(Integer.toString(i + 1), n)
                    + " of " + Integer.toString(pbn.size()) + " "
                    + Globals.runMode.label
                    + "\r\n" + pbn.elementAt(i).description;
            showMessage(title, message);

            // initiate double dummy score calculation for hand
            playedAny = false; // cards played before calculating score
            scoreBoardTricks(pbn, pbn.elementAt(i));
            dealStarted = true;
        }
        // Saved only when results or incomplete auctions were requested and no stop occurred.
        if (
                Globals.options.saveDoubleDummy ||
                        Globals.options.incompleteAuctions)
            if (!Globals.stopRequested)
                pbn.save(frame);

        Globals.options.cardMode = originalPlayMode;
        Globals.table.restoreContexts(initialContext,
                suspendedContext, lastContext, contextState);
    }

    // calculates and optionally adds par score and dd results for hand
    private void scoreBoardTricks(DealFile pbn,
                                  Deal deal) {
        // add header for double dummy results
        if (Globals.options.saveDoubleDummy && Globals.options.sortByHand) {
            // save double dummy results to file sorted by hand
            deal.clearNotes();
            if (Globals.options.showMakeable) {
                // compare to makeable contract
                deal.notes.addElement("Par:   " + "C D H S N" + "  (makeable)");
            } else {
                // Three-character columns match the two-wide padded trick counts written below.
                deal.notes.addElement("Par:    " + "C  D  H  S  N" + "  (tricks)");
            }
        }
        for (int j = 0; j < SEAT_COUNT && !Globals.stopRequested; j++) {
            int declarer = DECLARER_ORDER[j];
            // try each direction as declarer, in order specified
            String message;
            if (Globals.options.saveDoubleDummy && Globals.options.sortByHand) {
                // Each line starts with the declarer's letter, followed by one column per strain.
                message = "     " + DIRECTION_LETTERS[declarer];
            }
            else message = "";
            for (int strain = 0; strain < 5; strain++) {
                if (Globals.options.contractsToPlay[declarer][strain]) {
                    // The specification is added before play and the plays after it, so each
                    // contract is followed by its own plays.
                    if (Globals.options.incompleteAuctions) {
                        // add specification of one-level contract to end of file
                        deal.addSpecification(":" + DIRECTION_LETTERS[
                                declarer] + " 1"
                                + STRAIN_NAMES[strain]);
                    }

                    // enter one-level contract to play
                    Globals.table.setContract(declarer, strain, 1, "1");

                    // Reset before each contract so showPlayProgress knows no card of this
                    // contract has been played yet.
                    playedAny = false;
                    // display special message when bids are being processed
                    showBiddingBeingSetMessage();

                    Globals.table.startPlay(); // initialize play

                    resetTrickDisplay();

                    // set trump suit in each context
                    Context context = Globals.table
                            .getContext(declarer);
                    context.setProperty("trump suit",
                            TRUMP_SUITS[strain]);
                    Context nextContext = context.getNext();
                    nextContext.setProperty("trump suit",
                            TRUMP_SUITS[strain]);
                    Context shadowContext = nextContext
                            .getNext();
                    shadowContext.setProperty("trump suit",
                            TRUMP_SUITS[strain]);
                    // Four contexts are chained through getNext; the trump suit is set on the
                    // declarer's context and the three that follow, so every context plays in the
                    // same strain.
                    shadowContext.getNext().setProperty(
                            "trump suit", TRUMP_SUITS[strain]);

                    // generate play of deal
                    while (!Globals.table.isPlayDone() && !Globals.stopRequested) {
                        Globals.table.playNext();
                        playedAny = true;
                        showPlayProgress();
                    }

                    if (Globals.options.incompleteAuctions) {
                        // add playing actions to end of file
                        deal.addPlays();
                    }
                    if (
                            Globals.options.saveDoubleDummy) {
                        if (Globals.options.sortByHand) {
                            // save double dummy results to file sorted by hand
                            countTricksBySide();
                            int value;
                            if (Globals.options.showMakeable) {
                                // compute difference from makeable contract
                                if (declarer == SEAT_NORTH
                                        || declarer == SEAT_SOUTH) {
                                    // The makeable level is tricks minus the six of the book; for
                                    // example 9 tricks gives 3 (a three-level contract makes), and
                                    // 6 or fewer gives a dash.
                                    value = northSouthCount - 6;
                                } else {
                                    value = eastWestCount - 6;
                                }
                                if (value > 0) {
                                    message += (" " + value);
                                } else {
                                    message += " -";
                                }
                            } else {
                                // show number of tricks taken
                                if (declarer == SEAT_NORTH
                                        || declarer == SEAT_SOUTH) {
                                    value = northSouthCount;
                                } else {
                                    value = eastWestCount;
                                }
                                message += (" " + TextUtil.padLeft(value, 2));
                            }
                        } else {
                            // save double dummy results to file sorted by deal
                            outputName = BidFileWriter.writeResults(
                                    null, null, outputName, dealStarted,
                                    pbn.getBoard(deal),
                                    pbn.getAuction(deal), "", "");
                            dealStarted = true;
                        }
                    }
                }
                else {
                    // do not attempt to calculate this contract
                    // show period to hold place for message
                    if (
                            Globals.options.saveDoubleDummy && Globals.options.sortByHand) {
                        // save double dummy results to file sorted by hand
                        if (Globals.options.showMakeable) {
                            // compare to makeable
                            message += " .";
                        } else {
                            // number of tricks
                            message += "  .";
                        }
                    }
                }
            }
            // One line per declarer, added even if a stop ended the strains early.
            if (
                    Globals.options.saveDoubleDummy && Globals.options.sortByHand) {
                // save results in file organized by hand
                deal.notes.addElement(message);
            }
        }
    }

    /**
     * Counts tricks by the side that won them; every trick on the table must have a winner.
     */
    private void countTricksBySide() {
        Vector tricks = Globals.table
                .getTricks();
        northSouthCount = 0;
        eastWestCount = 0;

        for (int i = 0; i < tricks.size(); i++) {
            // determine if north-south won the trick
            int winningSeat = ((Trick) tricks
                    .elementAt(i)).getWinner().getSeat();
            // Any seat other than north or south counts for east-west.
            if (winningSeat == SEAT_NORTH || winningSeat == SEAT_SOUTH)
                northSouthCount++;
            else
                eastWestCount++;
        }
    }

    // used for generating scripted bids with output sorted by deal
    private void bidWithInformation(DealFile pbn) {
        BidInformation information = new BidInformation(); // declare/create
        BidInformation hiddenInformation = new BidInformation(); // declare/create
        int n = Integer.toString(pbn.size()).length();
        for (int i = 0; i < pbn.size(); i++) {
            if (Globals.stopRequested)
                return; // stop was requested
            Globals.runningFile = pbn.getName();
            Globals.runningBoard = Integer.toString(i + 1);
            // move next PBN deal into position
            pbn.loadDeal(i);
            // message while generating first pass
            String message = "Running " + pbn.getName()
                    + "\r\n" + "Board "
                    + TextUtil.padLeft(Integer.toString(i + 1), n)
                    + " of " + Integer.toString(pbn.size())
                    + " pass 1" + "\r\n"
                    + pbn.elementAt(i).description;
            showMessage(title, message);
            // initialize information specified for deal
            information.specification = pbn.getInformation();
            // generate and show bids (without play)
            while (!Globals.table.isBiddingDone()) {
                Globals.table.bidNext();
            }
            // write information to end of output file
            InformationWriter.addBids(information,
                    pbn.getBoard(i), pbn.getAuction(i));
            if (Globals.options.doubleDummy) {
                // perform double dummy calculation
                // play hand
                if (Globals.table.isPassedOut() == false) {
                    Globals.table.startPlay(); // initialize play
                    // play all tricks by computer
                    while (!Globals.table.isPlayDone()) {
                        Globals.table.playNext();
                    }
                }
                // write double dummy result to output file
                InformationWriter.addResults(information);
            }
            // message while doing hidden pass
            message = "Running " + pbn.getName()
                    + "\r\n" + "Board "
                    + TextUtil.padLeft(Integer.toString(i + 1), n)
                    + " of " + Integer.toString(pbn.size())
                    + " pass 2" + "\r\n"
                    + pbn.elementAt(i).description;
            showMessage(title, message);
            // initialize auction to original model
            Globals.table.resetAuction();
            // prepare hidden information from auction
            Globals.table.prepareHiddenAuction(
                    Globals.table.getAuctionModel(),
                    Globals.table.getAuctionStart(),
                    Globals.table.getAuctionOptions(), null, null, null,
                    true);
            // generate and show bids (without play)
            while (!Globals.table.isBiddingDone())
                Globals.table.bidNext();
            // write information to end of output file
            InformationWriter.addBids(hiddenInformation,
                    pbn.getBoard(i), pbn.getAuction(i));
            if (Globals.options.doubleDummy) {
                // perform double dummy calculation
                // play hand
                if (Globals.table.isPassedOut() == false) {
                    Globals.table.startPlay(); // initialize play
                    // play all tricks by computer
                    while (!Globals.table.isPlayDone()) {
                        Globals.table.playNext();
                    }
                }
                // write double dummy result to output file
                InformationWriter.addResults(hiddenInformation);
            }
            // initialize auction to original model
            Globals.table.resetAuction();
            // add information to output file for deal
            outputName = InformationWriter.writeDeal(
                    outputName, dealStarted,
                    information, hiddenInformation);
            dealStarted = true; // can add PBN hand to output file
            // Both objects are reused for every deal, so they are cleared after writing.
            information.clear();
            hiddenInformation.clear();
        }
    }

    // two-pass bidding with output sorted by hand
    private void bidByHandTwoPasses(DealFile pbn) {
        // save alternative bids from first pass
        pbn.createOutputFile(1, "", 0, 1, 1);
        Globals.table.resetAuction();
        // save hidden alternative bids from second pass
        pbn.createOutputFile(1, "", 0, 1, 1);
        Globals.table.resetAuction();

        int n = Integer.toString(pbn.size()).length();
        for (int i = 0; i < pbn.size(); i++) {
            if (Globals.stopRequested) return; // stop was requested
            Globals.runningFile = pbn.getName();
            Globals.runningBoard = Integer.toString(i + 1);

            // move next PBN hand into position
            pbn.loadDeal(i);

            // message while generating first pass
            String message = "Running " + pbn.getName()
                    + "\r\n" + "Board "
                    + TextUtil.padLeft(Integer.toString(i + 1), n)
                    + " of " + Integer.toString(pbn.size())
                    + " pass 1" + "\r\n"
                    + pbn.elementAt(i).description;
            showMessage(title, message);

            // generate and show alternatives for first pass
            while (!Globals.table.isBiddingDone()) {
                Globals.table.bidNext();
            }
            // write alternative bids for deal
            pbn.writeBids(i);

            if (Globals.options.doubleDummy) {
                // perform double dummy calculation
                // play hand
                if (Globals.table.isPassedOut() == false) {
                    Globals.table.startPlay(); // initialize play
                    // play all tricks by computer
                    while (!Globals.table.isPlayDone()) {
                        Globals.table.playNext();
                    }
                }
                // write double dummy results
                pbn.writeResults(i);
            }
            // A stop between passes skips the second pass and leaves the file unsaved.
            if (Globals.stopRequested) return; // stop was requested

            // initialize auction to original model
            Globals.table.resetAuction();

            // message while generating second pass
            pbn.loadDeal(i); // re-initiate hand for second pass
            message = "Running " + pbn.getName()
                    + "\r\n" + "Board "
                    + TextUtil.padLeft(Integer.toString(i + 1), n)
                    + " of " + Integer.toString(pbn.size())
                    + " pass 2" + "\r\n"
                    + pbn.elementAt(i).description;
            showMessage(title, message);

            // generate and show alternatives for second pass
            while (!Globals.table.isBiddingDone()) {
                Globals.table.bidNext();
            }
            // write alternative bids for deal
            pbn.writeBids(i);

            if (Globals.options.doubleDummy) {
                // perform double dummy calculation
                // play hand
                if (Globals.table.isPassedOut() == false) {
                    Globals.table.startPlay(); // initialize play
                    // play all tricks by computer
                    while (!Globals.table.isPlayDone()) {
                        Globals.table.playNext();
                    }
                }
                // write double dummy results
                pbn.writeResults(i);
            }
            // initialize auction to original model
            Globals.table.resetAuction();
        }
        if (!Globals.stopRequested)
            pbn.save(frame);
    }

    // batch run to output alternative bids
    private void bidPairedBoards(DealFile pbn) {

        // process boards in pairs
        for (int i = 0; i < pbn.size() && !Globals.stopRequested; i += 2) {
            // move next PBN hand into position
            pbn.loadPair(i);

            // generate and show alternatives for current board
            while (!Globals.table.isBiddingDone()) {
                Globals.table.bidNext();
            }
            // add alternative bids to output file
            outputName
                    = BidFileWriter.writeBids(
                    null, null, outputName,
                    dealStarted, pbn.getBoard(i), pbn.getAuction(i),
                    pbn.getBoard(i + 1), pbn.getAuction(i + 1));
            dealStarted = true; // can add PBN deal to output file
        }
    }

    // utility methods (interact with user interface)

    private void showMessage(String title, String message) {
        // When running unattended, progress goes to the terminal and no dialog is shown.
        if (Globals.quitWhenDone == true)
            System.out.println(message); // show message in terminal instead
        else {
            MessagePanel panel;
            // The action panel is added only when the display is shown and actions are enabled.
            boolean addPanel =
                    (Globals.display != null &&
                            Globals.display.isDisplayed()) &&
                            Globals.options.showActions;
            if (addPanel == true)
                // add action panel to message
                panel = Globals.display
                        .createActionPanel(true);
            else
                panel = null;
            // show progress dialog while generating bids
            ProgressDialog event = new ProgressDialog(this,
                    frame, title, message, dialogDelay, panel);
            // execute event timing
            try {
                // Blocks until the dialog has run on the event thread; exceptions are ignored so
                // the batch continues.
                SwingUtilities.invokeAndWait(event);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the action panel only when display, actions and bids are all on; otherwise, with the
     * display shown, a text panel explains how to turn the hidden view on.
     */
    private void showBiddingMessage() {
        boolean showPanel;
        // show automatic bidding in progress message
        showPanel = Globals.display != null &&
                Globals.display.isDisplayed();
        // Only show if actions are displayed.
        MessagePanel panel;
        if (showPanel) {
            if (Globals.options.showActions)
                // only show if bids are shown
                showPanel = Globals.options.showBids;
            else
                showPanel = false;
            if (showPanel) {
                // show action panel
                panel = Globals.display.createActionPanel(true);
            }
            else {
                // prepare text panel for multiline message below
                String message1 = "Bidding";
                // add block for detailed message
                Vector<Phrase> phrases
                        = new Vector<Phrase>();
                phrases.addElement(new Phrase(
                        ParagraphStyles.PARAGRAPH_TEXT, 0));
                // The wording depends on whether bids or only partner views are hidden.
                if (Globals.options.showBids)
                    phrases.addElement(new Phrase(
                            "The bidding is not being shown.\n"));
                else
                    phrases.addElement(new Phrase(
                            "Partner views are not being shown.\n"));
                if (Globals.options.showBids) {
                    phrases.addElement(new Phrase(
                            "To show the bidding, click on "));
                    phrases.addElement(new Phrase(
                            "Bids will not be shown", 4));
                }
                else {
                    phrases.addElement(new Phrase(
                            "To show partner's views, click on "));
                    phrases.addElement(new Phrase(
                            "Partner's views will not be shown", 4));
                }
                phrases.addElement(new Phrase(
                        " in the right panel of the "));
                phrases.addElement(new Phrase(
                        "Deal Files", 320));
                phrases.addElement(new Phrase(
                        " window."));
                panel = new MessagePanel(((TableWindow) Globals.display
                        .getWindow()).messagePane, phrases,
                        "bbbatch showAfterBidMsg");
            }
        }
        else {
            panel = null;
        }
        if (panel != null) {
            ShowBidPanel event = new ShowBidPanel(panel);
            // execute event timing
            try {
                SwingUtilities.invokeAndWait(event);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shown only when the display is shown and the display options allow it at this point of the
     * deal.
     */
    private void showBiddingBeingSetMessage() {
        // show automatic bidding in progress message
        boolean showPanel = Globals.display != null &&
                Globals.display.isDisplayed();
        // Only show message if actions are displayed, and
        // bidding is being shown at this time.
        if (showPanel) {
            if (!Globals.options.displayActions) {
                showPanel = false;
            } else {
                // Order of tests: always, then only at the end of auction or play, otherwise only
                // once play has started.
                if (Globals.options.displayAlways) {
                    showPanel = true;
                } else {
                    if (Globals.options.displayAtEnd) {
                        if (Globals.table.isAuctionOver() ||
                                Globals.table.isPlayDone()) {
                            showPanel = true;
                        } else
                            showPanel = false;
                    } else {
                        if (Globals.table.isPlayStarted())
                            showPanel = true;
                        else
                            showPanel = false;
                    }
                }
            }
        }
        MessagePanel panel;
        if (showPanel) {
            // prepare text panel for multiline message below
            String message1 = "Bidding";
            // add block for detailed message
            Vector<Phrase> phrases
                    = new Vector<Phrase>();
            phrases.addElement(new Phrase(
                    ParagraphStyles.PARAGRAPH_TEXT, 0));
            panel = new MessagePanel(((TableWindow) Globals.display
                    .getWindow()).messagePane, phrases,
                    "bbbatch showAfterBidBeingSetMsg");
        }
        else {
            panel = null;
        }
        if (panel != null) {
            ShowBidBeingSetPanel event
                    = new ShowBidBeingSetPanel(panel);
            // execute event timing
            try {
                SwingUtilities.invokeAndWait(event);
            } catch (Exception e) {
            }
        }
    }

    // at end of previous bidding
    private void waitForBiddingDisplay() {
        // ensure that display is complete for end of bidding before change
        AfterBidDisplay showAfterBidThread = new AfterBidDisplay();
        try {
            // execute event timing
            SwingUtilities.invokeAndWait(showAfterBidThread);
        } catch (Exception e) {
        }
    }

    private void resetTrickDisplay() {
        PlayingDisplay showPlayingThread
                = new PlayingDisplay();
        try {
            // execute event timing
            SwingUtilities.invokeAndWait(showPlayingThread);
        } catch (Exception e) {
        }
    }

    // shows progress of the play
    private void showPlayProgress() {
        boolean claimsMode;
        int player;
        Context lastContext;
        // With no current play, the panel is treated as a claim with no player (-1).
        if (Globals.table.getCurrentPlay() == null) {
            claimsMode = true;
            player = -1;
            lastContext = Globals.table.getLastContext();
        }
        else {
            if (Globals.table.getCurrentPlay().isClaim())
                claimsMode = true;
            else
                claimsMode = false;
            player = Globals.table.getCurrentPlay()
                    .getPlayer();
            lastContext = Globals.table.getLastContext();
        }

        boolean showPanel;
        // show automatic playing in progress message
        showPanel = Globals.display != null &&
                Globals.display.isDisplayed();
        // Only send message if actions are displayed.
        if (showPanel) {
            // Same display rules as showBiddingBeingSetMessage.
            if (!Globals.options.displayActions) {
                showPanel = false;
            } else {
                if (Globals.options.displayAlways) {
                    showPanel = true;
                } else {
                    if (Globals.options.displayAtEnd) {
                        if (Globals.table.isAuctionOver() ||
                                Globals.table.isPlayDone()) {
                            showPanel = true;
                        } else
                            showPanel = false;
                    } else {
                        if (Globals.table.isPlayStarted())
                            showPanel = true;
                        else
                            showPanel = false;
                    }
                }
            }
        }
        MessagePanel panel;
        if (showPanel) {
            if (Globals.options.showPlays) {
                // Because && binds tighter than ||, the panel shows when every card is wanted,
                // when a trick is just starting (no cards yet), or only once the thirteenth trick
                // holds all four cards.
                if (Globals.options.showEachCard ||
                        Globals.table
                                .getCardsInTrick() == 0 ||
                        Globals.table
                                .getTrickCount() == 13 &&
                                Globals.table
                                        .getCardsInTrick() == 4) {
                    // show action panel
                    panel = Globals.display
                            .createActionPanel(false);
                }
                else
                    panel = null;
            }
            else {
                // prepare text panel for multiline message below
                String message1 = "Playing";
                // add block for detailed message
                Vector<Phrase> phrases
                        = new Vector<Phrase>();
                phrases.addElement(new Phrase(
                        ParagraphStyles.PARAGRAPH_TEXT, 0));
                phrases.addElement(new Phrase(
                        "The playing is not being shown.\n"));
                phrases.addElement(new Phrase(
                        "To show the playing, click on "));
                phrases.addElement(new Phrase(
                        "Plays will not be shown", 4));
                phrases.addElement(new Phrase(
                        " in the right panel of the "));
                phrases.addElement(new Phrase(
                        "Deal Files", 320));
                phrases.addElement(new Phrase(
                        " window."));
                panel = new MessagePanel(((TableWindow) Globals.display.getWindow()).messagePane, phrases, "bbbatch showAfterPlayMsg");
            }
        } else {
            panel = null;
        }
        if (panel != null) {
            // Before any card of this contract is played, the play panel is still used so the new
            // contract is displayed; once cards are played with plays hidden, only the text panel
            // is run.
            if (
                    Globals.options.showPlays || !playedAny) {
                ShowPlayPanel event = new ShowPlayPanel(
                        lastContext, claimsMode, player, true, panel);
                // execute event timing
                try {
                    SwingUtilities.invokeAndWait(event);
                } catch (Exception e) {
                }
            } else {
                try {
                    // The panel itself is run on the event thread without the play panel wrapper.
                    SwingUtilities.invokeAndWait(panel);
                } catch (Exception e) {
                }
            }
        }
    }

    private void setTitleAndPause(String message) {
        // set title in table window
        ((TableWindow) Globals.display
                .getWindow()).setTitle(message);
        // pause for inspection of message
        try {
            // Blocks the calling thread for 3000 ms so the title can be read.
            Thread.sleep(3000);
        } catch (Exception e) {
        }
    }

}
