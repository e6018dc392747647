package unnamed;

final class ResetPausedAction implements Action {
   ResetPausedAction(DailyGiftScreen screen) {
   }

   public final void run() {
      GameCanvasBase.dialogOpen = false;
      NetSender.sendLeave();
   }
}
