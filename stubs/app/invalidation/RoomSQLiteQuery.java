// Stands in for androidx.room.RoomSQLiteQuery (name used by the code): acquire(argCount, sql) is
// the library's acquire(sql, argCount); see query.BoundQuery.
package app.invalidation;

public class RoomSQLiteQuery extends query.BoundQuery {
    protected RoomSQLiteQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return new RoomSQLiteQuery(argCount, sql);
    }
}
