// Stands in for androidx.room.util.CursorUtil (name used by the code): columnIndex(cursor, name)
// is CursorUtil.getColumnIndexOrThrow, as Room's generated readers use it.
package app.matching;

public final class CategoryMatcher {
    private CategoryMatcher() {}

    public static int columnIndex(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
