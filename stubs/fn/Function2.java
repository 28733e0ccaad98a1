// Stands in for kotlin.jvm.functions.Function2 (shortened name used by the code).
package fn;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, result.FunctionBase<R> {
}
