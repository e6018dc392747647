package unnamed;

final class StartGameAction implements Action {

    StartGameAction(TopSearchScreen topSearchScreen) {
    }

    public final void execute() {
        NetSender.requestAccount();
    }
}
