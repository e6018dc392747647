package unnamed;

/** Back from registration to the login screen. */
final class RegisterBackAction implements Action {

    RegisterBackAction(RegisterScreen screen) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new LoginScreen(), true, true);
    }
}
