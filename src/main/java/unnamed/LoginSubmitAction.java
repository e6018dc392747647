/*
 * Reads the user name and password fields of the login screen and shows a message and stops if
 * either is empty; otherwise it sends the login through NetSender.instance. It then stores or
 * wipes the saved credentials in RecordStorage depending on ToggleItem.checked, and the "co" flag
 * records which of the two was done.
 */
package unnamed;

final class LoginSubmitAction implements Action {
    private LoginScreen screen;
    
    LoginSubmitAction( final LoginScreen screen ) {
        this.screen = screen;
    }
    
    public final void execute() {
        final String userName = this.screen.userField.getText();
        final String password = this.screen.passField.getText();
        // The user name is checked first, so when both fields are empty only its message appears.
        if ( userName.equals( "" ) ) {
            GameCanvasBase.showMessageDialog( "Vui l\u00f2ng nh\u1eadp t\u00ean t\u00e0i kho\u1ea3n. N\u1ebfu ch\u01b0a c\u00f3 t\u00e0i kho\u1ea3n vui l\u00f2ng ch\u1ecdn menu \u0111\u1ec3 \u0111\u0103ng k\u00fd t\u00e0i kho\u1ea3n m\u1edbi." );
            return;
        }
        if ( password.equals( "" ) ) {
            GameCanvasBase.showMessageDialog( "Vui l\u00f2ng nh\u1eadp m\u1eadt kh\u1ea9u" );
            return;
        }
        if ( userName.length() <= 0 ) {
            GameCanvasBase.showMessageDialog( "Sai t\u00ean t\u00e0i kho\u1ea3n" );
            return;
        }
        if ( password.length() <= 0 ) {
            GameCanvasBase.showMessageDialog( "Sai m\u1eadt kh\u1ea9u" );
            return;
        }
        // Storage is updated right after the request is sent, without waiting for the login's
        // outcome.
        NetSender.instance.sendLogin( userName, password );
        if ( ToggleItem.checked ) {
            RecordStorage.save( "user", userName );
            RecordStorage.save( "pass", password );
            RecordStorage.saveInt( "co", 0 );
        }
        else {
            RecordStorage.save( "user", "" );
            RecordStorage.save( "pass", "" );
            RecordStorage.saveInt( "co", 1 );
        }
    }
}
