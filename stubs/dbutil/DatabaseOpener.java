// Stands in for androidx.room.util.DBUtil (name used by the code): query(db, query) is
// DBUtil.query(db, query, false, null), a cursor over the query's rows.
package dbutil;

public final class DatabaseOpener {
    private DatabaseOpener() {}

    public static android.database.Cursor query(androidx.room.RoomDatabase database,
            androidx.sqlite.db.SupportSQLiteQuery query) {
        return androidx.room.util.DBUtil.query(database, query, false, null);
    }
}
