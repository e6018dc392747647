/*
 * Opens a confirmation dialog: "yes" runs TopUpConfirmAction, "no" runs DeclineTopUpAction, and an
 * unlabeled third item runs ClearPausedAction.
 */
package unnamed;

final class TopUpPromptAction implements Action {
    /**
     * Package-private so that TopUpConfirmAction can reach the screen through its owner prompt.
     */
    final TopUpScreen screen;
    
    TopUpPromptAction( final TopUpScreen screen ) {
        this.screen = screen;
    }
    
    public final void execute() {
        GameCanvasBase.showDialog( "B\u1ea1n c\u00f3 mu\u1ed1n g\u1eedi tin nh\u1eafn n\u1ea1p ti\u1ec1n kh\u00f4ng? ", new MenuItem( "C\u00f3", new TopUpConfirmAction( this ) ), new MenuItem( "Kh\u00f4ng", new DeclineTopUpAction( this ) ), new MenuItem( "", new ClearPausedAction( this ) ) );
    }
}
