// Stands in for androidx.room.RoomSQLiteQuery (shortened name used by the code): create(argCount,
// sql) is RoomSQLiteQuery.acquire(sql, argCount); see query.BoundQuery.
package app.invalidation;

public class SqlQuery extends query.BoundQuery {
    protected SqlQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static SqlQuery create(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }
}
