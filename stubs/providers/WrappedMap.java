// Stands in for dagger.internal.LazyClassKeyMap (shortened name used by the code): a map keyed by
// class that hands every lookup on to LazyClassKeyMap.of(the class-name keyed map). Kind 0 is the
// only kind the code makes.
package providers;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class WrappedMap<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> delegate;

    public WrappedMap(Map<String, V> byClassName, int kind) {
        if (kind != 0) throw new IllegalArgumentException("kind " + kind);
        this.delegate = dagger.internal.LazyClassKeyMap.of(byClassName);
    }

    @Override
    public V get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Set<Map.Entry<Class<?>, V>> entrySet() {
        return delegate.entrySet();
    }
}
