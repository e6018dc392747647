package unnamed;

final class SelectTask implements Action {
    private ChoiceListScreen $screen;
    
    SelectTask(final ChoiceListScreen screen) {
        this.$screen = screen;
    }
    
    public final void execute() {
        NetSender.sendTier(this.$screen.kind);
    }
}
