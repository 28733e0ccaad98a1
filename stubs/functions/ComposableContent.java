// Stands in for kotlin.jvm.functions.Function2 as the compiled form of a `@Composable () -> Unit`
// (invoke(Composer, Int)), under the shortened name some compiled-form Java lambdas implement (the
// same stand-in as callbacks.ComposableContent); raw, so the lambdas implement Object invoke(Object, Object).
package functions;

@SuppressWarnings("rawtypes")
public interface ComposableContent extends kotlin.jvm.functions.Function2 {
}
