// Stands in for androidx.datastore.preferences.core.MutablePreferences ; hands on to the library's
// Preferences / MutablePreferences object, wrapped where the library hands it over (l4.f_2.a() for
// reads, app.compat.q for edits).
package p4;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class b_2 {
    public final Preferences prefs;

    public b_2(Preferences prefs) {
        this.prefs = prefs;
    }

    /** Preferences.get */
    public <T> T c(g_2<T> key) {
        return prefs.get(key.key);
    }

    /** MutablePreferences.set */
    public void e(g_2 key, Object value) {
        ((MutablePreferences) prefs).set(key.key, value);
    }

    /** MutablePreferences.clear */
    public void clear() {
        ((MutablePreferences) prefs).clear();
    }
}
