/*
 * Action that clears the dialog flag, then sends AvatarPicker's static selection through
 * NetSender.sendAvatar.
 */
package unnamed;

final class ChooseAvatarAction implements Action {
    private AvatarPicker parent;

    ChooseAvatarAction(AvatarPicker parent) {
        this.parent = parent;
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        NetSender.sendAvatar(AvatarPicker.selected);
    }
}
