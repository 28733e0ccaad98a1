// Stands in for androidx.datastore.preferences.core.PreferenceDataStoreFactory ; hands on to
// PreferenceDataStoreFactory.create(produceFile), wrapping the store it makes in l4.f_2.
package p4;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import java.io.File;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private f_2() {}

    public static l4.f_2<b_2> a(Function0<? extends File> produceFile) {
        return new l4.f_2<>(PreferenceDataStoreFactory.INSTANCE.create(produceFile));
    }
}
