package unnamed;

final class SelectOneAction implements Action {

    SelectOneAction(ResultsScreen screen) {
    }

    SelectOneAction(SearchAccountScreen screen) {
    }

    @Override
	public final void execute() {
        NetSender.requestFriendList(1);
    }
}
