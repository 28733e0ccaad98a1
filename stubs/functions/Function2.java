// Stands in for kotlin.jvm.functions.Function2 (the code uses it raw, so its arguments are Object, as in the library's own lambdas) (shortened name used by the code).
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, result.FunctionBase<Object> {
}
