/*
 * Shows the same send-failure message dialog, created from SmsPredictionScreen.
 */
package unnamed;

final class SendFailureAlertSms implements Action {
   SendFailureAlertSms(SmsPredictionScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.showMessageDialog("Tin nhắn gửi không thành công.");
   }
}
