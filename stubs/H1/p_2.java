// Stands in for androidx.room.support.PrePackagedCopyOpenHelper (shortened name used by the code):
// the open helper that copies a prepackaged database before opening. The code only asks whether
// the database's helper is one (the program ships no prepackaged database, so none is made).
package H1;

public abstract class p_2 implements androidx.sqlite.db.SupportSQLiteOpenHelper {
}
