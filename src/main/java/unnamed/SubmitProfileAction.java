/*
 * Action that calls submit on the UserInfoScreen it was built with.
 */
package unnamed;

final class SubmitProfileAction implements Action {
    private UserInfoScreen screen;
    
    SubmitProfileAction( final UserInfoScreen screen ) {
        this.screen = screen;
    }
    
    public final void execute() {
        this.screen.submit();
    }
}
