/*
 * Closes the dialog, then passes the value and description at the screen's selectedEntry in
 * TopUpScreen's arrays to onMessage.
 */
package unnamed;

final class TopUpConfirmAction implements Action {
    private TopUpPromptAction owner;
    
    TopUpConfirmAction( final TopUpPromptAction prompt ) {
        this.owner = prompt;
    }
    
    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        this.owner.screen.onMessage( TopUpScreen.itemValues[this.owner.screen.selectedEntry], TopUpScreen.itemDescriptions[this.owner.screen.selectedEntry] );
    }
}
