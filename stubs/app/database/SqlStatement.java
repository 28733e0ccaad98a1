// Stands in for androidx.sqlite.db.SupportSQLiteStatement (name used by the code); the object
// behind it is an app.database.SupportStatement.
package app.database;

public interface SqlStatement extends androidx.sqlite.db.SupportSQLiteStatement {
}
