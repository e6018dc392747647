/*
 * Closes the dialog, then asks NetSender for the daily gift information.
 */
package unnamed;

final class ShowGiftInfoAction implements Action {
   ShowGiftInfoAction(DailyGiftScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.dialogOpen = false;
      NetSender.requestGiftInfo();
   }
}
