// Stands in for kotlin.Unit: its field is the real kotlin.Unit object (shortened name used by the code).
package v3;

public final class n_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
