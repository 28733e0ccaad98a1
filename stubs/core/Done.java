// Stands in for kotlin.Unit: INSTANCE is the real kotlin.Unit object (name used by the code).
package core;

public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
