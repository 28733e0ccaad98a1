// Stands in for kotlin.Unit: INSTANCE is the real kotlin.Unit object (name used by the code).
package results;

public final class EmptyResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyResult() {
    }
}
