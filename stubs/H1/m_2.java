// Stands in for androidx.room.RoomDatabase.MigrationContainer (shortened name used by the code):
// the library container itself; the int is the shortened class's kind and is kept as given.
package H1;

public class m_2 extends androidx.room.RoomDatabase.MigrationContainer {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }
}
