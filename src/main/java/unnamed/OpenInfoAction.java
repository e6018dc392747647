package unnamed;

final class OpenInfoAction implements Action {
    OpenInfoAction( final UserInfoScreen userInfoScreen ) {
    }
    
    public final void execute() {
        main.ScreenManager.instance.showScreen( new OptionsMenuScreen(), true, true );
    }
}
