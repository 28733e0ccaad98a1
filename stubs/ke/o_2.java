// Stands in for kotlin.jvm.functions.Function3 (shortened name used by the code).
package ke;

public interface o_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
