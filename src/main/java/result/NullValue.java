/*
 * A g_2 implementation whose getValue always returns null and whose toString always returns the
 * text null.
 */
package result;

import java.io.Serializable;

import result.g_2;

public final class NullValue implements g_2, Serializable {
    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return "null";
    }
}
