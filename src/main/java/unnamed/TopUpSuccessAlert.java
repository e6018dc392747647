/*
 * Shows the fixed top-up success message dialog; the screen argument isn't kept.
 */
package unnamed;

final class TopUpSuccessAlert implements Action {
   TopUpSuccessAlert(TopUpScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.showMessageDialog("Chúc mừng bạn đã nạp tiền thành công.");
   }
}
