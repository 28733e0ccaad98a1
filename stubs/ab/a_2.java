// Stands in for the string-building helpers the Kotlin compiler/R8 outline from string templates
// (StringBuilder().append(...).toString()), under the shortened names the code calls, and
// MutablePreferences.set for an int (u), which the same shortened facade carries.
package ab;

public final class a_2 {
    private a_2() {
    }

    /** prefix + value + suffix */
    public static String j(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix).toString();
    }

    /** prefix + value + suffix */
    public static String k(String prefix, Object value, String suffix) {
        return j(prefix, value, suffix);
    }

    /**
     * MutablePreferences.set(key, value) for an int value, over the preferences stand-in (the same
     * shortened facade carries it).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void u(int value, p4.b_2 preferences, androidx.datastore.preferences.core.Preferences.Key key) {
        ((androidx.datastore.preferences.core.MutablePreferences) preferences.prefs).set(key, value);
    }

    /** A StringBuilder started with the five parts, for the caller to go on appending. */
    public static StringBuilder s(String a, Object b, Object c, Object d, Object e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
