package unnamed;

import main.MainMidlet;

final class LogoutAction implements Action {
    LogoutAction( final RegisterMenuAction menu ) {
    }
    
    public final void perform() {
        if ( ToggleItem.checked ) {
            RecordStoreHelper.writeRecord( "co", 0 );
        }
        else {
            final String s = "";
            RecordStoreHelper.writeRecord( "user", s );
            final String s2 = "";
            RecordStoreHelper.writeRecord( "pass", s2 );
            RecordStoreHelper.writeRecord( "co", 1 );
            RecordStoreHelper.writeRecord( "co", 1 );
        }
        MainMidlet.getInstance().exit();
    }
}
