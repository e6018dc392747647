/*
 * Sends the same category request as ChoosePredictionCategoryAction, using the owner menu's
 * current selectedTeamIndex.
 */
package unnamed;

final class ChoosePredictionCategoryAltAction implements Action {
	ChoosePredictionCategoryAltAction(PredictionMenuScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		NetSender.requestPredictionCategory(owner.selectedTeamIndex);
	}

	private PredictionMenuScreen owner;
}
