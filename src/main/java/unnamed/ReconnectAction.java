package unnamed;

final class ReconnectAction implements Action {
    private AvatarPicker parent;

    ReconnectAction(AvatarPicker parent) {
        this.parent = parent;
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        NetSender.sendAvatar(AvatarPicker.selected);
    }
}
