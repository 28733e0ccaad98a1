// Stands in for kotlin.Lazy (shortened name used by the code).
package result;

public interface g_2<T> extends kotlin.Lazy<T> {
}
