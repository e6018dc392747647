package unnamed;

/** Asks for the news of the match shown. */
final class ShowMatchNewsAction implements Action {

    ShowMatchNewsAction(MatchResultScreen screen) {
    }

    public final void execute() {
        // Uses the first entry of matchDetails, which must not be empty.
        NetSender.requestMatchNews(((Match) MatchResultScreen.matchDetails.elementAt(0)).id);
    }
}
