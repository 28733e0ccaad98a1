// Stands in for kotlin.jvm.functions.Function2 as the compiled form of a `@Composable () -> Unit`
// (invoke(Composer, Int)); shortened name used by the compiled-form Java lambdas, which hand their
// instances to ComposableLambdaKt.composableLambdaInstance / rememberComposableLambda.
package callbacks;

@SuppressWarnings("rawtypes")
public interface ComposableContent extends kotlin.jvm.functions.Function2 {
}
