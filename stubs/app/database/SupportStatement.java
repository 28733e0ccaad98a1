// Stands in for androidx.sqlite.db.SupportSQLiteStatement (name used by the code): wraps the
// statement the library's SharedSQLiteStatement.acquire() hands out. c/j/w/e are bindString,
// bindLong, bindNull and bindDouble under their shortened names, d() is execute(). It also bears
// the other names the DAOs give the same type (SqlStatement, DatabaseStatement).
package app.database;

public final class SupportStatement implements SqlStatement, DatabaseStatement {
    public final androidx.sqlite.db.SupportSQLiteStatement delegate;

    public SupportStatement(androidx.sqlite.db.SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void c(int index, String value) { delegate.bindString(index, value); }
    public void j(int index, long value) { delegate.bindLong(index, value); }
    public void w(int index) { delegate.bindNull(index); }
    public void e(int index, double value) { delegate.bindDouble(index, value); }
    public void d() { delegate.execute(); }

    @Override public void execute() { delegate.execute(); }
    @Override public int executeUpdateDelete() { return delegate.executeUpdateDelete(); }
    @Override public long executeInsert() { return delegate.executeInsert(); }
    @Override public long simpleQueryForLong() { return delegate.simpleQueryForLong(); }
    @Override public String simpleQueryForString() { return delegate.simpleQueryForString(); }
    @Override public void bindNull(int index) { delegate.bindNull(index); }
    @Override public void bindLong(int index, long value) { delegate.bindLong(index, value); }
    @Override public void bindDouble(int index, double value) { delegate.bindDouble(index, value); }
    @Override public void bindString(int index, String value) { delegate.bindString(index, value); }
    @Override public void bindBlob(int index, byte[] value) { delegate.bindBlob(index, value); }
    @Override public void clearBindings() { delegate.clearBindings(); }
    @Override public void close() throws java.io.IOException { delegate.close(); }
}
