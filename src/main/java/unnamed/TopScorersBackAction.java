/*
 * Returns from the scorer table to a fresh TeamListScreen, ignoring its argument.
 */
package unnamed;

final class TopScorersBackAction implements Action {

    TopScorersBackAction(TopScorerList rankingScreenNew) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
