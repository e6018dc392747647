package unnamed;

final class RunCommandAction implements Action {
    private UserInfoScreen screen;
    
    RunCommandAction( final UserInfoScreen screen ) {
        this.screen = screen;
    }
    
    public final void execute() {
        this.screen.submit();
    }
}
