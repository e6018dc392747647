/*
 * Action that shows a newly constructed RegisterScreen through ScreenManager.instance.showScreen.
 */
package unnamed;

final class OpenRegisterAction implements Action {
    OpenRegisterAction( final RegisterMenuAction registerMenuAction ) {
    }
    
    public final void execute() {
        main.ScreenManager.instance.showScreen( new RegisterScreen(), true, true );
    }
}
