// Stands in for kotlin.jvm.functions.Function1 (shortened name used by the code for a one-argument
// callback: key handlers, item keys, value listeners). Raw, so Kotlin implementers may take Any or
// Any? and Java ones Object.
package callbacks;

@SuppressWarnings("rawtypes")
public interface ValueCallback extends kotlin.jvm.functions.Function1 {
}
