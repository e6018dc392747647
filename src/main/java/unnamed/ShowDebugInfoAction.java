package unnamed;

final class ShowDebugInfoAction implements Action {
    private RegisterMenuAction menu;
    
    ShowDebugInfoAction( final RegisterMenuAction menu ) {
        this.menu = menu;
    }
    
    public final void execute() {
        LoginScreen.callPhone();
        System.out.println( "goiiiiiiiiii   " + LoginScreen.phoneNumber );
    }
}
