// Stands in for kotlin.jvm.internal.Ref.ObjectRef (shortened name used by the code): f is its
// element. The int argument of the compiled constructor call is a dummy the code passes.
package kotlin.jvm.internal;

public final class w_2 implements java.io.Serializable {
    public Object f;

    public w_2() {
    }

    public w_2(int unused) {
    }

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
