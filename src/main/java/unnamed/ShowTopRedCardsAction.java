/*
 * Calls NetSender.requestTopRedCards() when run; the TopYellowCardList argument is not kept.
 */
package unnamed;

final class ShowTopRedCardsAction implements Action {
    ShowTopRedCardsAction(final TopYellowCardList screen) {
    }
    
    public final void execute() {
        NetSender.requestTopRedCards();
    }
}
