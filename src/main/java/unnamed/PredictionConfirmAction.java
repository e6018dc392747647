/*
 * Checks the goals and count fields of the SMS prediction screen and shows a message dialog if
 * either one is empty. Otherwise it asks for confirmation, and only the "Có" button closes the
 * dialog and hands screen.onMessage the smsSyntax, goals and count, separated by spaces, together
 * with smsNumber.
 */
package unnamed;

/** Asks before the total-goals prediction is sent by SMS. */
final class PredictionConfirmAction implements Action {
    private SmsPredictionScreen screen;

    PredictionConfirmAction(SmsPredictionScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // These are captured as final locals so that the "Có" action sends the values typed when
        // the dialog opened; for example, goals "3" and count "12" give smsSyntax followed by " 3
        // 12".
        final String goals = screen.goalsField.getText();
        final String count = screen.countField.getText();
        if (goals.length() <= 0) {
            GameCanvasBase.showMessageDialog("Bạn chưa nhập tổng số bàn thắng");
            return;
        }
        if (count.length() <= 0) {
            GameCanvasBase.showMessageDialog("Bạn chưa nhập có bao nhiêu người dự đoán giống bạn");
            return;
        }
        GameCanvasBase.showDialog("Bạn có muốn gửi tin nhắn (5.000đ/tin) dự đoán tổng số bàn thắng " + goals + " không? ",
                new MenuItem("Có", new Action() {
                    public void execute() {
                        GameCanvasBase.dialogOpen = false;
                        screen.onMessage(screen.smsSyntax + " " + goals + " " + count, screen.smsNumber);
                    }
                }), new MenuItem("Không", new ClearPendingFlag(this)), new MenuItem("", new ClearPendingFlagAlt(this)));
    }
}
