package unnamed;

final class DelegateAction implements Action {
    private GameDownloadScreen owner;

    DelegateAction(GameDownloadScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.launchDownload();
    }
}
