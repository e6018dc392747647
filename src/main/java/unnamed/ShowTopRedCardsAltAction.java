/*
 * Calls NetSender.requestTopRedCards() when run; the TopYellowCardList argument is not kept.
 */
package unnamed;

final class ShowTopRedCardsAltAction implements Action {
    ShowTopRedCardsAltAction(final TopYellowCardList screen) {
    }
    
    public final void execute() {
        NetSender.requestTopRedCards();
    }
}
