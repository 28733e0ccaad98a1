// Stands in for kotlin.Function (the base of all function shapes) (shortened name used by the code).
package result;

public interface FunctionBase<R> extends kotlin.Function<R> {
}
