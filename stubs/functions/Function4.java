// Stands in for kotlin.jvm.functions.Function4 (the code uses it raw, so its arguments are Object, as in the library's own lambdas) (shortened name used by the code).
package functions;

public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, result.FunctionBase<Object> {
}
