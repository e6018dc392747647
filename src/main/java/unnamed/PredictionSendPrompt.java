/*
 * Checks the host screen's input before offering the paid SMS confirmation dialog.
 */
package unnamed;

final class PredictionSendPrompt implements Action {
   final PredictionSmsScreen host;

   PredictionSendPrompt(PredictionSmsScreen host) {
      this.host = host;
   }

   public final void execute() {
      String text;
      // Empty input only shows a message; otherwise the dialog offers Có, which sends through
      // PredictionSendConfirm, and Không plus an unlabelled third item, handled by
      // ClearPendingFlag and ClearPendingFlagAlt.
      if((text = this.host.inputField.getText()).length() <= 0) {
         GameCanvasBase.showMessageDialog("Bạn chưa nhập có bao nhiêu người dự đoán giống bạn");
      } else {
         GameCanvasBase.showDialog((new StringBuffer("Bạn có muốn gửi tin nhắn (5.000đ/tin) dự đoán đội ")).append(this.host.teamName).append(" vô địch không? ").toString(), new MenuItem("Có", new PredictionSendConfirm(this)), new MenuItem("Không", new ClearPendingFlag(this)), new MenuItem("", new ClearPendingFlagAlt(this)));
      }
   }
}
