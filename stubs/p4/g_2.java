// Stands in for androidx.datastore.preferences.core.Preferences.Key ; hands on to the library's own
// Preferences.Key made from the same name (keys are equal by name, whatever their value type).
package p4;

import androidx.datastore.preferences.core.Preferences;

public final class g_2<T> {
    public final Preferences.Key<T> key;

    public g_2(String name) {
        this.key = new Preferences.Key<>(name);
    }

    @Override
    public String toString() {
        return key.getName();
    }
}
