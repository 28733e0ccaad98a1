// Stands in for androidx.datastore.core.DataStore (of Preferences) ; hands on to the library's
// DataStore<Preferences>, handing each Preferences it emits over as a p4.b_2. It is itself that
// DataStore too (getData/updateData hand on to the wrapped store), for the callers that use the
// object the program's DataStoreProvider returns as the library's DataStore.
package l4;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class f_2<T> implements DataStore<Preferences>, l4.DataStore {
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

    /** DataStore.getData */
    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    /** DataStore.updateData */
    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
            Continuation<? super Preferences> continuation) {
        return store.updateData(transform, continuation);
    }

    /** DataStore.getData, under the name the profile-scoped stores call it. */
    public Flow<Preferences> observe() {
        return store.getData();
    }
}
