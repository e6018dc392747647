package unnamed;

final class ResetPausedAction implements Action {
   ResetPausedAction(DailyGiftScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.dialogOpen = false;
      NetSender.requestGiftInfo();
   }
}
