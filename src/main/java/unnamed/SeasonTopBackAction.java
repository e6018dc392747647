/*
 * Calls NetSender.requestAccount() when run; the TopSearchScreen argument is not kept.
 */
package unnamed;

final class SeasonTopBackAction implements Action {

    SeasonTopBackAction(TopSearchScreen topSearchScreen) {
    }

    public final void execute() {
        NetSender.requestAccount();
    }
}
