// Stands in for kotlin.jvm.functions.Function1 (the code uses it raw, so its arguments are Object) (name used by the code).
package app.functions;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object>, result.FunctionBase<Object> {
}
