// Stands in for androidx.datastore.core.DataStore (of Preferences) ; hands on to the library's
// DataStore<Preferences>, handing each Preferences it emits over as a p4.b_2.
package l4;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.flow.Flow;

public final class f_2<T> {
    public final DataStore<Preferences> store;

    public f_2(DataStore<Preferences> store) {
        this.store = store;
    }

    /** DataStore.getData */
    @SuppressWarnings("unchecked")
    public Flow<T> a() {
        return (collector, continuation) -> store.getData().collect(
                (value, c) -> collector.emit((T) new p4.b_2((Preferences) value), c), continuation);
    }
}
