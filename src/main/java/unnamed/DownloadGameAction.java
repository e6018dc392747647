/*
 * Action that, on execute, calls launchDownload on the GameDownloadScreen passed to its
 * constructor.
 */
package unnamed;

final class DownloadGameAction implements Action {
    private GameDownloadScreen owner;

    DownloadGameAction(GameDownloadScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.launchDownload();
    }
}
