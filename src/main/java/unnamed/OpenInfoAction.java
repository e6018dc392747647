package unnamed;

final class OpenInfoAction implements Action {
    OpenInfoAction( final UserInfoScreen userInfoScreen ) {
    }
    
    public final void perform() {
        main.ScreenManager.instance.showScreen( new MainMenuScreen2(), true, true );
    }
}
