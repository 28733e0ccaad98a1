// Stands in for kotlin.jvm.functions.Function0 (shortened name used by the code).
package ke;

public interface a_2 extends kotlin.jvm.functions.Function0<Object>, vd.c_2 {
}
