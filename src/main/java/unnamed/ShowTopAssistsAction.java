/*
 * Calls NetSender.requestTopAssists() when run; the TopScorerList argument is not kept.
 */
package unnamed;

final class ShowTopAssistsAction implements Action {

    ShowTopAssistsAction(TopScorerList rankingScreenNew) {
    }

    public final void execute() {
        NetSender.requestTopAssists();
    }
}
