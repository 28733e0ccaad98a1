// Stands in for kotlin.jvm.functions.Function1 (shortened name used by the code for a one-argument
// callback: key handlers, item keys, value listeners). Generic in its argument (Kotlin callers
// write ValueCallback<KeyEvent>, ValueCallback<String>, ValueCallback<Any?>); Java callers use it raw.
package callbacks;

public interface ValueCallback<T> extends kotlin.jvm.functions.Function1<T, Object> {
}
