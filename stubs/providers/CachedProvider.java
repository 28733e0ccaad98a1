// Stands in for dagger.internal.DoubleCheck (caching is handed on to DoubleCheck.provider) (shortened name used by the code).
package providers;

public final class CachedProvider<T> implements Factory<T>, s3.a_2<T> {
    private final dagger.internal.Provider<T> cached;

    private CachedProvider(javax.inject.Provider<T> delegate) {
        this.cached = dagger.internal.DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(delegate));
    }

    /** DoubleCheck.provider: the same double-checked instance, keeping one already made as it is. */
    @SuppressWarnings("unchecked")
    public static <T> Factory<T> of(javax.inject.Provider<T> delegate) {
        if (delegate instanceof CachedProvider) return (CachedProvider<T>) delegate;
        return new CachedProvider<>(delegate);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
