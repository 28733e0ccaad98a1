// Stands in for kotlin.jvm.functions.Function2 (the code uses it raw, so its arguments are Object) (name used by the code).
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, result.FunctionBase<Object> {
}
