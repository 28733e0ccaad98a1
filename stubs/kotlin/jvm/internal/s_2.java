// Stands in for kotlin.jvm.internal.Ref.BooleanRef (shortened name used by the code): f is its
// element. The int argument of the compiled constructor call is a dummy the code passes.
package kotlin.jvm.internal;

public final class s_2 implements java.io.Serializable {
    public boolean f;

    public s_2() {
    }

    public s_2(int unused) {
    }

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
