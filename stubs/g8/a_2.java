/*
 * Stands in for Tink's TinkFipsUtil (com.google.crypto.tink.config.internal) under its shortened
 * name: a() is useOnlyFips(), and the field a is the logger of that class. Tink comes in at
 * runtime scope (through security-crypto), so the call is made by reflection.
 */
package g8;

import java.util.logging.Logger;

public final class a_2 {
    private static final String TINK_FIPS_UTIL = "com.google.crypto.tink.config.internal.TinkFipsUtil";

    public static final Logger a = Logger.getLogger(TINK_FIPS_UTIL);

    private a_2() {}

    public static boolean a() {
        try {
            return (Boolean) Class.forName(TINK_FIPS_UTIL).getMethod("useOnlyFips").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
