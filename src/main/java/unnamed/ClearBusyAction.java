package unnamed;

final class ClearBusyAction implements Action {
    ClearBusyAction(final TopUpAction topUpAction) {
    }
    
    public final void perform() {
        GameCanvasBase.dialogOpen = false;
    }
}
