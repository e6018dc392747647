/*
 * Calls NetSender.requestTopYellowCards(); TopAssistList installs this as its center command.
 */
package unnamed;

final class ShowTopYellowCardsAction implements Action {

    ShowTopYellowCardsAction(TopAssistList screen) {
    }

    public final void execute() {
        NetSender.requestTopYellowCards();
    }
}
