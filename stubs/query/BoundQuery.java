// Stands in for androidx.room.RoomSQLiteQuery (shortened name used by the code): wraps the query
// the library's RoomSQLiteQuery.acquire(sql, argCount) hands out and binds through it. The other
// names the DAOs give the same class (app.invalidation.SqlQuery / PreparedQuery /
// RoomSQLiteQuery, H1.o_2) extend this one so each can go where the code passes it.
package query;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class BoundQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected BoundQuery(int argCount, String sql) {
        this.query = RoomSQLiteQuery.acquire(sql, argCount);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    /** bindString under its shortened name. */
    public void c(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }
}
