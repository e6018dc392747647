/*
 * Action that asks NetSender for the prediction category matching the kind of the ChoiceListScreen
 * it was built with.
 */
package unnamed;

final class SelectTask implements Action {
    private ChoiceListScreen choiceScreen;
    
    SelectTask(final ChoiceListScreen screen) {
        this.choiceScreen = screen;
    }
    
    public final void execute() {
        NetSender.requestPredictionCategory(this.choiceScreen.kind);
    }
}
