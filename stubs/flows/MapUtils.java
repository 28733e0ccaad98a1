/*
 * Stands in for androidx.compose.runtime.SnapshotStateKt.collectAsState(StateFlow) in its compiled
 * form (the coroutine context and the mutation policy left at their defaults) under the name the
 * compiled callers use (package flows): the runtime's state, held as the project's State type
 * (b1.f3_2).
 */
package flows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapUtils {
    private MapUtils() {}

    public static app.slots.State collectAsState(StateFlow flow, Composer composer) {
        return (app.slots.State) b1.f3_2.of(SnapshotStateKt.collectAsState(flow, null, null, composer, 0, 3));
    }
}
