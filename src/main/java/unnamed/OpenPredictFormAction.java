/*
 * Clears dialogOpen, takes the ItemData at the screen's selectedEntry in the static choiceItems
 * list, and opens an SmsPredictForm with that item's id and label plus the screen's kind, title
 * and subtitle.
 */
package unnamed;

final class OpenPredictFormAction implements Action {
    private ChoiceListScreen screen;
    
    OpenPredictFormAction( final ChoiceListScreen screen ) {
        this.screen = screen;
    }
    
    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        final ItemData item = (ItemData)ChoiceListScreen.choiceItems.elementAt( this.screen.selectedEntry );
        main.ScreenManager.instance.showScreen( new SmsPredictForm( this.screen.kind, item.id, item.label, this.screen.title, this.screen.subtitle ), true, true );
    }
}
