// Stands in for kotlin.jvm.functions.Function2 (shortened name used by the code).
package ke;

public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
