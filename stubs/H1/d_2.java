// Stands in for androidx.room.EntityInsertionAdapter / EntityDeletionOrUpdateAdapter (one
// shortened name serves both in the code): c() is createQuery, e(statement, entity) is bind;
// h/g insert one entity or a list (executeInsert), f/handle delete or update one
// (executeUpdateDelete), each on the library's shared statement as those adapters do.
package H1;

import androidx.room.RoomDatabase;
import app.database.SupportStatement;

public abstract class d_2 extends androidx.room.b_2 {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(SupportStatement statement, Object entity);

    @Override
    protected String createQuery() {
        return c();
    }

    /** EntityInsertionAdapter.insert(entity) */
    public final void h(Object entity) {
        SupportStatement statement = a();
        try {
            e(statement, entity);
            statement.executeInsert();
        } finally {
            d(statement);
        }
    }

    /** EntityInsertionAdapter.insert(entities) */
    public final void g(Iterable<?> entities) {
        SupportStatement statement = a();
        try {
            for (Object entity : entities) {
                e(statement, entity);
                statement.executeInsert();
            }
        } finally {
            d(statement);
        }
    }

    /** EntityDeletionOrUpdateAdapter.handle(entity): the number of rows changed. */
    public final int f(Object entity) {
        SupportStatement statement = a();
        try {
            e(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            d(statement);
        }
    }

    public final int handle(Object entity) {
        return f(entity);
    }
}
