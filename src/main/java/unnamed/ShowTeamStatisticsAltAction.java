/*
 * Calls NetSender.requestTeamStatistics() when run; the TopRedCardList argument is not kept.
 */
package unnamed;

final class ShowTeamStatisticsAltAction implements Action {
	ShowTeamStatisticsAltAction(TopRedCardList list) {
	}

	public final void execute() {
		NetSender.requestTeamStatistics();
	}
}
