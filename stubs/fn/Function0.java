// Stands in for kotlin.jvm.functions.Function0 (shortened name used by the code).
package fn;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R>, result.FunctionBase<R> {
}
