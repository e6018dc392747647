package unnamed;

/** Searches the accounts for the typed name, from the first page. */
final class LoginWithPasswordAction implements Action {
    private SearchAccountScreen screen;

    LoginWithPasswordAction(SearchAccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        String name = screen.nameField.getText();
        if (name.length() > 0) {
            ResultsScreen.pageKey = name;
            ResultsScreen.currentPage = 1;
            NetSender.searchAccount(name, 1);
        }
    }
}
