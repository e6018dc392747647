/*
 * Validates the registration screen before anything is sent. An empty account or password, or a
 * confirmation that differs from the password, each shows a message dialog. Only when every check
 * passes does NetSender.requestRegister receive the account and password, and this action does not
 * wait for the server's reply.
 */
package unnamed;

/** Checks the new account's fields and asks the server whether the name is free. */
final class RegisterConfirmAction implements Action {
    private RegisterScreen screen;

    RegisterConfirmAction(RegisterScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        String account = screen.accountField.getText();
        String password = screen.passwordField.getText();
        if (account.length() <= 0 || password.length() <= 0) {
            GameCanvasBase.showMessageDialog("Bạn chưa nhập tên tài khoản hoặc mật khẩu");
        } else if (!password.equals(screen.confirmField.getText())) {
            GameCanvasBase.showMessageDialog("Mật khẩu nhập lại không đúng");
        } else {
            NetSender.requestRegister(account, password);
        }
    }
}
