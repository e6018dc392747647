/*
 * Action that replaces the current screen with a new OptionsMenuScreen through ScreenManager.
 */
package unnamed;

final class ProfileBackAction implements Action {
    ProfileBackAction( final UserInfoScreen userInfoScreen ) {
    }
    
    public final void execute() {
        main.ScreenManager.instance.showScreen( new OptionsMenuScreen(), true, true );
    }
}
