// Stands in for kotlin.Unit: INSTANCE is the real kotlin.Unit object (name used by the code).
package types;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
