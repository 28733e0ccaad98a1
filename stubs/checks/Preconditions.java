/*
 * Stands in for Compose foundation's InlineClassHelperKt.throwIllegalArgumentException (what its
 * require checks call) under the name the compiled callers use (package checks).
 */
package checks;

public final class Preconditions {
    private Preconditions() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
