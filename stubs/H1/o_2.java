// Stands in for androidx.room.RoomSQLiteQuery (shortened name used by the code): g(argCount, sql)
// is RoomSQLiteQuery.acquire(sql, argCount), c(index, value) its bindString; see query.BoundQuery.
package H1;

public final class o_2 extends app.invalidation.PreparedQuery {
    private o_2(int argCount, String sql) {
        super(argCount, sql);
    }

    public static o_2 g(int argCount, String sql) {
        return new o_2(argCount, sql);
    }
}
