// Stands in for kotlin.jvm.internal.Ref.ObjectRef (shortened name): the one-slot holder the
// compiler makes for a captured local that a lambda writes. Its element is the field f; the int
// argument is the shrinker's merged-class tag and is not read. Ref.ObjectRef is final, so this is
// a plain holder of the same shape.
package kotlin.jvm.internal;

public final class w_2 {
    public Object f;

    public w_2(int kind) {
    }
}
