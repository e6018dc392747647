/*
 * Action that asks LoginScreen to place its phone call, then prints LoginScreen.phoneNumber to
 * standard output.
 */
package unnamed;

final class CallHotlineAction implements Action {
    private RegisterMenuAction menu;
    
    CallHotlineAction( final RegisterMenuAction menu ) {
        this.menu = menu;
    }
    
    public final void execute() {
        LoginScreen.callPhone();
        System.out.println( "goiiiiiiiiii   " + LoginScreen.phoneNumber );
    }
}
