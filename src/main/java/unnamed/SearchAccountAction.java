package unnamed;

/** Searches the accounts for the typed name, from the first page. */
final class SearchAccountAction implements Action {
    private SearchAccountScreen screen;

    SearchAccountAction(SearchAccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        String name = screen.nameField.getText();
        // An empty name sends nothing. Otherwise the name is kept as the key for later pages.
        if (name.length() > 0) {
            ResultsScreen.pageKey = name;
            ResultsScreen.currentPage = 1;
            NetSender.searchAccount(name, 1);
        }
    }
}
