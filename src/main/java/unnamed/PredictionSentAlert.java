/*
 * Shows the fixed prediction-sent message; either SMS prediction screen can create it, and the
 * argument isn't kept.
 */
package unnamed;

final class PredictionSentAlert implements Action {
   PredictionSentAlert(PredictionSmsScreen screen) {
   }

   PredictionSentAlert(SmsPredictionScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.showMessageDialog("Chúc mừng bạn đã g\u1edfi tin nhắn dự đoán thành công.");
   }
}
