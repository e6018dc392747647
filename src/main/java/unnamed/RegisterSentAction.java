/*
 * Shows a fixed message dialog telling the user to wait for the SMS reply; the screen passed to
 * the constructor is not kept.
 */
package unnamed;

/** The registration SMS went out. */
final class RegisterSentAction implements Action {

    RegisterSentAction(RegisterScreen screen) {
    }

    public final void execute() {
        GameCanvasBase.showMessageDialog("Đã gửi tin nhắn. Xin thoát ứng dụng và chờ giây phút để có tin nhắn phản hồi.");
    }
}
