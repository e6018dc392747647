/*
 * Action that calls submit() on the ShopFormScreen it was built with.
 */
package unnamed;

final class CallbackTask implements Action {
    private ShopFormScreen formScreen;
    
    CallbackTask(final ShopFormScreen screen) {
        this.formScreen = screen;
    }
    
    public final void execute() {
        formScreen.submit();
    }
}
