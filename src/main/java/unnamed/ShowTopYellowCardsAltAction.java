/*
 * Calls NetSender.requestTopYellowCards(); TopAssistList installs this as its left command.
 */
package unnamed;

final class ShowTopYellowCardsAltAction implements Action {

    ShowTopYellowCardsAltAction(TopAssistList screen) {
    }

    @Override
	public final void execute() {
        NetSender.requestTopYellowCards();
    }
}
