// Stands in for dagger.internal.Provider (what generated factories and switching providers implement) (shortened name used by the code).
package jd;

public interface c_2<T> extends dagger.internal.Provider<T> {
}
