// Stands in for androidx.room.support.AutoClosingRoomOpenHelper (shortened name used by the code):
// the code only asks whether the database's helper is one (the program sets no auto-close timeout,
// so none is made).
package H1;

public abstract class a_2 implements androidx.sqlite.db.SupportSQLiteOpenHelper {
}
