/*
 * Requests bet history for the rank of the FanEntry at the owner's selectedEntry; elementAt throws
 * if that index is out of range.
 */
package unnamed;

final class ShowSelectedEntryAction implements Action {
    private BetResultScreen owner;

    ShowSelectedEntryAction(BetResultScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        FanEntry entry = (FanEntry) BetResultScreen.results.elementAt(owner.selectedEntry);
        NetSender.requestBetHistory(entry.rank);
    }
}
