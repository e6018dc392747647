/*
 * Action whose only effect is clearing GameCanvasBase's shared dialog-open flag.
 */
package unnamed;

final class ClearPausedAction implements Action {
   ClearPausedAction(TopUpPromptAction action) {
   }

   public final void execute() {
      GameCanvasBase.dialogOpen = false;
   }
}
