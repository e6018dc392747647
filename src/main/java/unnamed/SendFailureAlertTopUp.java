/*
 * Shows the fixed send-failure message dialog, created from TopUpScreen.
 */
package unnamed;

final class SendFailureAlertTopUp implements Action {
   SendFailureAlertTopUp(TopUpScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.showMessageDialog("Tin nhắn gửi không thành công.");
   }
}
