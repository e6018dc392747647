package unnamed;

/** Back from a match to the fixtures it was chosen in. */
final class MatchDetailBackAction implements Action {

    MatchDetailBackAction(MatchResultScreen screen) {
    }

    /**
     * Always opens a new BettingScreen, whichever screen built this action.
     */
    public final void execute() {
        main.ScreenManager.instance.showScreen(new BettingScreen(), true, true);
    }
}
