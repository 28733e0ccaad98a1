/*
 * Static, process-wide map of Boolean preferences kept in insertion order. getBoolean reports
 * false for absent keys, and SettingSelector writes toggled values into it.
 */
package app.settings2;

import java.util.LinkedHashMap;

/**
 * Simple in-memory key-value store for Boolean preferences.
 */
public abstract class PrefStore {

    public static final LinkedHashMap<String, Boolean> values = new LinkedHashMap<>();

    public static boolean getBoolean(String key) {
        Boolean bool = values.get(key);
        return bool != null ? bool.booleanValue() : false;
    }
}
