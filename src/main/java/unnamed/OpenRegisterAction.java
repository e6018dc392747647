package unnamed;

final class OpenRegisterAction implements Action {
    OpenRegisterAction( final RegisterMenuAction registerMenuAction ) {
    }
    
    public final void perform() {
        main.ScreenManager.instance.showScreen( new RegisterScreen(), true, true );
    }
}
