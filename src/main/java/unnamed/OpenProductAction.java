package unnamed;

final class OpenProductAction implements Action {
    private ChoiceListScreen screen;
    
    OpenProductAction( final ChoiceListScreen screen ) {
        this.screen = screen;
    }
    
    public final void perform() {
        GameCanvasBase.dialogOpen = false;
        final ItemData item = (ItemData)ChoiceListScreen.items2.elementAt( this.screen.selectedIndex2 );
        main.ScreenManager.instance.showScreen( new SmsPredictForm( this.screen.kind, item.itemId, item.itemName, this.screen.title, this.screen.subtitle ), true, true );
    }
}
