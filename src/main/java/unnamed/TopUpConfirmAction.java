package unnamed;

final class TopUpConfirmAction implements Action {
    private TopUpPromptAction owner;
    
    TopUpConfirmAction( final TopUpPromptAction prompt ) {
        this.owner = prompt;
    }
    
    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        final TopUpPromptAction owner3 = this.owner;
        final TopUpPromptAction owner2 = this.owner;
        final TopUpPromptAction owner = this.owner;
        owner3.screen.onMessage( TopUpScreen.itemValues[owner2.screen.selectedIndex5], TopUpScreen.itemDescriptions[owner.screen.selectedIndex5] );
    }
}
