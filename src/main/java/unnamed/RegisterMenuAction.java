/*
 * Clears the shared menu flag, then has the login screen show a three-choice menu with Select and
 * Close commands.
 */
package unnamed;

final class RegisterMenuAction implements Action {
    private LoginScreen screen;
    
    RegisterMenuAction( final LoginScreen screen ) {
        this.screen = screen;
    }
    
    public final void execute() {
        GameCanvasBase.menuOpen = false;
        final String[] choices = { "\u0110\u0103ng k\u00fd m\u1edbi ", "Qu\u00ean m\u1eadt kh\u1ea9u", "Tho\u00e1t" };
        // Actions are matched to choices by array index: 0 opens registration, 1 runs
        // CallHotlineAction and 2 runs LogoutAction.
        final Action[] menuActions = new Action[3];
        menuActions[0] = new OpenRegisterAction( this );
        menuActions[2] = new LogoutAction( this );
        menuActions[1] = new CallHotlineAction( this );
        this.screen.showMenu( choices, menuActions, this.screen.createLeftCommand( "Ch\u1ecdn" ), this.screen.createRightCommand( "\u0110\u00f3ng" ), 0 );
    }
}
