/*
 * Executing opens a dialog asking whether to send a paid SMS for extra plays; the yes item runs
 * ConfirmSmsAction, the no item DeclineSmsAction, and a blank third item ClearBusyAction.
 */
package unnamed;

final class TopUpAction implements Action {
    /**
     * ConfirmSmsAction reads this to reach the screen's selected entry.
     */
    final TopUpScreen owner;

    TopUpAction(TopUpScreen topUpScreen) {
        this.owner = topUpScreen;
    }

    public final void execute() {
        GameCanvasBase.showDialog("B\u1EA1n c\u00F3 mu\u1ED1n g\u1EEDi tin nh\u1EAFn (15.000\u0111/tin) n\u1EA1p th\u00EAm 6 l\u01B0\u1EE3t ch\u01A1i v\u00E0o t\u00E0i kho\u1EA3n kh\u00F4ng? ", new MenuItem("C\u00F3", new ConfirmSmsAction(this)), new MenuItem("Kh\u00F4ng", new DeclineSmsAction(this)), new MenuItem("", new ClearBusyAction(this)));
    }
}
