// Stands in for kotlin.jvm.functions.Function1 (shortened name used by the code).
package fn;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, result.FunctionBase<R> {
}
