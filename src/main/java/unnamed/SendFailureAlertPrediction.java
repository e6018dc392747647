/*
 * Shows the fixed send-failure message dialog; the PredictionSmsScreen argument isn't kept.
 */
package unnamed;

final class SendFailureAlertPrediction implements Action {
   SendFailureAlertPrediction(PredictionSmsScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.showMessageDialog("Tin nhắn gửi không thành công.");
   }
}
