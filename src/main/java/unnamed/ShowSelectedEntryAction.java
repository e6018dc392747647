package unnamed;

final class ShowSelectedEntryAction implements Action {
    private BetResultScreen owner;

    ShowSelectedEntryAction(BetResultScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        FanEntry entry = (FanEntry) BetResultScreen.results.elementAt(owner.selectedIndex);
        NetSender.sendPutMoney(entry.id);
    }
}
