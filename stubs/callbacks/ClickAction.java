// Stands in for kotlin.jvm.functions.Function0 (shortened name used by the code for a no-argument
// callback). The raw supertype lets the compiled-form Java classes implement Object invoke() and the
// Kotlin ones return Unit, Any or Any?.
package callbacks;

@SuppressWarnings("rawtypes")
public interface ClickAction extends kotlin.jvm.functions.Function0 {
}
