/*
 * Base of the callable descriptors (functions, getters, setters): whether the callable suspends.
 */
package app.descriptor;

public interface SettingsItems {
    boolean isSuspend();
}
