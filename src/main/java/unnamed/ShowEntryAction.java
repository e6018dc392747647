/*
 * Looks up the FanEntry at the owner's selectedEntry in the static results and requests its bet
 * history by rank; the index must be in range.
 */
package unnamed;

final class ShowEntryAction implements Action {
    private BetResultScreen owner;

    ShowEntryAction(BetResultScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        FanEntry entry = (FanEntry) BetResultScreen.results.elementAt(owner.selectedEntry);
        NetSender.requestBetHistory(entry.rank);
    }
}
