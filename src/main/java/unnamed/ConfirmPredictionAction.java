/*
 * Checks that the prediction form's input field is not empty, then asks the user to confirm
 * sending a paid SMS prediction. Choosing the first menu item hands off to SendPredictionAction.
 * The other two items go to ClearPendingFlagAlt and ClearPendingFlag, each built on this action.
 */
package unnamed;

final class ConfirmPredictionAction
    implements Action
{
    public final void execute()
    {
        String s = context.inputField.getText();
        // An empty field shows a message and returns before any confirmation dialog is built.
        if(s.length() <= 0)
        {
            GameCanvasBase.showMessageDialog("Bạn chưa nhập có bao nhiêu người dự đoán giống bạn");
            return;
        }
        String predictionPhrase = "";
        // Only kind 0 and kind 1 add a suffix to the predicted text; any other kind leaves the
        // phrase empty in the question.
        if(context.kind == 0)
            predictionPhrase = (new StringBuffer()).append(context.predictionText).append(" là cầu thủ xuất sắc").toString();
        else
        if(context.kind == 1)
            predictionPhrase = (new StringBuffer()).append(context.predictionText).append(" là vua phá lưới").toString();
        // The third menu item has an empty label.
        GameCanvasBase.showDialog((new StringBuffer()).append("Bạn có muốn gửi tin nhắn (5.000đ/tin) dự đoán cầu thủ ").append(predictionPhrase).append(" không? ").toString(), new MenuItem("Có", new SendPredictionAction(this)), new MenuItem("Không", new ClearPendingFlagAlt(this)), new MenuItem("", new ClearPendingFlag(this)));
    }

    final SmsPredictForm context;

    ConfirmPredictionAction(SmsPredictForm smspredictform)
    {
        context = smspredictform;
    }
}
