// Stands in for androidx.room.RoomSQLiteQuery (name used by the code); H1.o_2 makes them. See
// query.BoundQuery.
package app.invalidation;

public class PreparedQuery extends query.BoundQuery {
    protected PreparedQuery(int argCount, String sql) {
        super(argCount, sql);
    }
}
