/*
 * Leaves a bet result by sending NetSender's account request, type 37.
 */
package unnamed;

final class BackToAccountAction implements Action {
   BackToAccountAction(BetResultScreen screen) {
   }

   public final void execute() {
      NetSender.requestAccount();
   }
}
