/*
 * Calls NetSender.requestTeamStatistics() when run; the TopRedCardList argument is not kept.
 */
package unnamed;

final class ShowTeamStatisticsAction implements Action {
	ShowTeamStatisticsAction(TopRedCardList list) {
	}

	public final void execute() {
		NetSender.requestTeamStatistics();
	}
}
