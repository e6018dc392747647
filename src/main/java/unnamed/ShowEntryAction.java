package unnamed;

final class ShowEntryAction implements Action {
    private BetResultScreen owner;

    ShowEntryAction(BetResultScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        FanEntry entry = (FanEntry) BetResultScreen.results.elementAt(owner.selectedIndex);
        NetSender.sendPutMoney(entry.id);
    }
}
