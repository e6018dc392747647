/*
 * Requests the prediction category for the owner's selectedTeamIndex, which is read when execute
 * runs rather than at construction.
 */
package unnamed;

final class ChoosePredictionCategoryAction implements Action {
	ChoosePredictionCategoryAction(PredictionMenuScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		NetSender.requestPredictionCategory(owner.selectedTeamIndex);
	}

	private PredictionMenuScreen owner;
}
