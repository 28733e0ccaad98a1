// Stands in for androidx.room.util.CursorUtil (name used by the code): columnIndex(cursor, name)
// and getColumnIndexOrThrow(cursor, name) are CursorUtil.getColumnIndexOrThrow.
package util;

public final class CategoryMatcher {
    private CategoryMatcher() {}

    public static int columnIndex(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndexOrThrow(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
