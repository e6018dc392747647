package unnamed;

final class RefreshAction implements Action {
   RefreshAction(BetResultScreen screen) {
   }

   public final void execute() {
      NetSender.requestAccount();
   }
}
