// Stands in for androidx.room.util.CursorUtil (name used by the code): getColumnIndex(cursor,
// name) is CursorUtil.getColumnIndex (-1 when the column is absent).
package cursors;

public final class CategoryMatcher {
    private CategoryMatcher() {}

    public static int getColumnIndex(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}
