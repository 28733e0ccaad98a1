// Stands in for kotlin.jvm.functions.Function0 (the code uses it raw, so its arguments are Object) (name used by the code).
package app.functions;

public interface Function0 extends kotlin.jvm.functions.Function0<Object>, result.FunctionBase<Object> {
}
