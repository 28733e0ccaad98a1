// Stands in for kotlin.jvm.functions.Function1 (shortened name used by the code).
package ke;

public interface k_2 extends kotlin.jvm.functions.Function1<Object, Object>, vd.c_2 {
}
