// Stands in for kotlin.jvm.functions.Function1 (shortened name used by the code).
package I3;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
