package unnamed;

final class CallbackTask implements Action {
    private ShopFormScreen $screen;
    
    CallbackTask(final ShopFormScreen screen) {
        this.$screen = screen;
    }
    
    public final void execute() {
        $screen.submit();
    }
}
