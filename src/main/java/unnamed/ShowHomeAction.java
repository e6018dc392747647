package unnamed;

final class ShowHomeAction implements Action {
    ShowHomeAction(GameDownloadScreen screen) {
    }

    ShowHomeAction(HotlineScreen screen) {
    }

    ShowHomeAction(AvatarPicker screen) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new OptionsMenuScreen(), true, true);
    }
}
