// Stands in for androidx.room.SharedSQLiteStatement (shortened name used by the code): a() is
// acquire() with the library's statement wrapped as app.database.SupportStatement, d(statement)
// is release() of that same library statement.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.SupportStatement;

public abstract class b_2 extends SharedSQLiteStatement {
    public b_2(RoomDatabase database) {
        super(database);
    }

    public SupportStatement a() {
        return new SupportStatement(acquire());
    }

    public void d(SupportSQLiteStatement statement) {
        release(statement instanceof SupportStatement ? ((SupportStatement) statement).delegate : statement);
    }
}
