// Stands in for kotlin.jvm.functions.Function2 (shortened name used by the code).
package I3;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
