/*
 * Updates stored login state, then exits the MIDlet. With ToggleItem.checked only the "co" flag is
 * set to 0; otherwise the saved user name and password are cleared and the flag is set to 1.
 */
package unnamed;

import main.MainMidlet;

final class LogoutAction implements Action {
    LogoutAction( final RegisterMenuAction menu ) {
    }
    
    LogoutAction( final MainMenuScreen screen ) {
    }
    
    public final void execute() {
        if ( ToggleItem.checked ) {
            RecordStorage.saveInt( "co", 0 );
        }
        else {
            RecordStorage.save( "user", "" );
            RecordStorage.save( "pass", "" );
            RecordStorage.saveInt( "co", 1 );
            RecordStorage.saveInt( "co", 1 );
        }
        MainMidlet.getInstance().exit();
    }
}
