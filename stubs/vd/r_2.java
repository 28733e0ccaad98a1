// Stands in for kotlin.Unit: its field is the real kotlin.Unit object (shortened name used by the code).
package vd;

public final class r_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private r_2() {
    }
}
