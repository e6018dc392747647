/*
 * Shows a newly built OptionsMenuScreen; the game-download, hotline and avatar-picker screens can
 * each construct one for this.
 */
package unnamed;

final class OpenOptionsMenuAction implements Action {
    OpenOptionsMenuAction(GameDownloadScreen screen) {
    }

    OpenOptionsMenuAction(HotlineScreen screen) {
    }

    OpenOptionsMenuAction(AvatarPicker screen) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new OptionsMenuScreen(), true, true);
    }
}
