// Stands in for dagger.internal.Factory (shortened name used by the code).
package inject;

public interface Factory<T> extends dagger.internal.Factory<T>, t3.c_2<T>, jd.c_2<T> {
}
