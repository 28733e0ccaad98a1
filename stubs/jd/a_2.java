// Stands in for dagger.internal.DoubleCheck (caching is handed on to DoubleCheck.provider) (shortened name used by the code).
package jd;

public final class a_2<T> implements t3.c_2<T>, jd.c_2<T>, s3.a_2<T> {
    private final dagger.internal.Provider<T> cached;

    public a_2(javax.inject.Provider<T> delegate) {
        this.cached = dagger.internal.DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(delegate));
    }

    /** DoubleCheck.provider: the same double-checked instance, keeping one already made as it is. */
    @SuppressWarnings("unchecked")
    public static <T> jd.c_2<T> a(javax.inject.Provider<T> delegate) {
        if (delegate instanceof a_2) return (a_2<T>) delegate;
        return new a_2<>(delegate);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
