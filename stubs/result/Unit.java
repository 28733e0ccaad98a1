// Stands in for kotlin.Unit: INSTANCE is the real kotlin.Unit object (shortened name used by the code).
package result;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
