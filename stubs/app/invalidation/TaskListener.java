// Stands in for androidx.room.InvalidationTracker (name used by the code): the library's tracker
// over the given tables.
package app.invalidation;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import java.util.Map;
import java.util.Set;

public class TaskListener extends InvalidationTracker {
    public TaskListener(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
