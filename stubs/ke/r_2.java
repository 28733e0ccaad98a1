// Stands in for kotlin.jvm.functions.Function6 (shortened name used by the code, which names the
// call q); q and invoke hand on to each other, so an implementer overrides either one.
package ke;

public interface r_2 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    default Object q(Object p1, Object p2, Object p3, Object p4, Object p5, java.io.Serializable p6) {
        return invoke(p1, p2, p3, p4, p5, p6);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return q(p1, p2, p3, p4, p5, (java.io.Serializable) p6);
    }
}
