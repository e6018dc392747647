package unnamed;

final class PredictionSentAlert implements Action {
   PredictionSentAlert(PredictionSmsScreen screen) {
   }

   public final void run() {
      GameCanvasBase.showMessageDialog("Chúc mừng bạn đã g\u1edfi tin nhắn dự đoán thành công.");
   }
}
