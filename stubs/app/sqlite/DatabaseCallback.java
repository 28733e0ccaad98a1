// Stands in for androidx.room.RoomOpenHelper (name used by the code): the library's open-helper
// callback that creates, migrates and checks the schema through the given delegate. The code
// passes no identity hash, so the delegate's class and version serve as one.
package app.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

public class DatabaseCallback extends RoomOpenHelper {
    public DatabaseCallback(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate) {
        super(configuration, delegate, delegate.getClass().getName() + ":" + delegate.version);
    }
}
