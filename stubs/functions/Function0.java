// Stands in for kotlin.jvm.functions.Function0 (the code uses it raw, so its arguments are Object, as in the library's own lambdas) (shortened name used by the code).
package functions;

public interface Function0 extends kotlin.jvm.functions.Function0<Object>, result.FunctionBase<Object> {
}
