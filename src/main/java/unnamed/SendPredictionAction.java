/*
 * On confirmation, closes the dialog and passes the form's onMessage a space-separated message of
 * detail, match id and the typed count, for example "detail 12 3", together with the form's
 * extraInfo.
 */
package unnamed;

final class SendPredictionAction
    implements Action
{
    public final void execute()
    {
    	GameCanvasBase.dialogOpen = false;
    	String str = (new StringBuffer()).append(context.context.detail).append(" ").append(context.context.matchId).append(" ").append(context.context.inputField.getText()).toString();
        System.out.println((new StringBuffer()).append("---").append(str).toString());
        System.out.println((new StringBuffer()).append("---").append(context.context.extraInfo).toString());
        context.context.onMessage(str, context.context.extraInfo);
    }

    private ConfirmPredictionAction context;

    SendPredictionAction(ConfirmPredictionAction confirmpredictionaction)
    {
        context = confirmpredictionaction;
    }
}
