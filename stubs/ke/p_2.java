// Stands in for kotlin.jvm.functions.Function4 (shortened name used by the code, which names the
// call e); e and invoke hand on to each other, so an implementer overrides either one.
package ke;

public interface p_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    default Object e(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return e(p1, p2, p3, p4);
    }
}
