// Stands in for androidx.room.EntityInsertionAdapter (name used by the code): a subclass of it
// whose bind takes the statement as app.database.DatabaseStatement; h/g/insertAll are
// insert(entity) / insert(entities).
package app.invalidation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.DatabaseStatement;
import app.database.SupportStatement;
import java.util.List;

public abstract class InsertStatementAdapter extends EntityInsertionAdapter<Object> {
    public InsertStatementAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(DatabaseStatement statement, Object entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        bind((DatabaseStatement) new SupportStatement(statement), entity);
    }

    public final void h(Object entity) {
        insert(entity);
    }

    public final void g(List<?> entities) {
        insert((Iterable<?>) entities);
    }

    public final void insertAll(List<?> entities) {
        insert((Iterable<?>) entities);
    }
}
