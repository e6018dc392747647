package unnamed;

final class ShowHomeAction implements Action {
    ShowHomeAction(GameDownloadScreen screen) {
    }

    public final void perform() {
        main.screenManager.navigator.showScreen(new MainMenuScreen2(), true, true);
    }
}
