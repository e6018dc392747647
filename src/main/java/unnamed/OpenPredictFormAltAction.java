/*
 * Builds the same SmsPredictForm from the selected choice item and the screen's kind, title and
 * subtitle, but leaves dialogOpen as it is.
 */
package unnamed;

import main.ScreenManager;

final class OpenPredictFormAltAction implements Action {
	OpenPredictFormAltAction(ChoiceListScreen detail) {
		this.detail = detail;
	}

	public final void execute() {
		ItemData item = (ItemData) ChoiceListScreen.choiceItems.elementAt(detail.selectedEntry);
		ScreenManager service = ScreenManager.instance;
		SmsPredictForm predictForm = new SmsPredictForm(detail.kind, item.id, item.label, detail.title, detail.subtitle);
		service.showScreen(predictForm, true, true);
	}

	private ChoiceListScreen detail;
}
