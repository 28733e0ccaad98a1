// Stands in for kotlin.jvm.functions.Function0 (shortened name used by the code for a no-argument
// callback, as callbacks.ClickAction); raw, so the compiled-form Java classes implement Object invoke().
package functions;

@SuppressWarnings("rawtypes")
public interface ClickAction extends kotlin.jvm.functions.Function0 {
}
