// Stands in for dagger.internal.LazyClassKeyMap (shortened name used by the code): the view-model
// key map, keyed by class names and read by class, handed on to LazyClassKeyMap.of.
package jd;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class b_2 extends AbstractMap<Class<?>, Boolean> {
    private final Map<Class<?>, Boolean> delegate;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public b_2(Map map) {
        this.delegate = dagger.internal.LazyClassKeyMap.of((Map<String, Boolean>) map);
    }

    @Override public boolean containsKey(Object key) { return delegate.containsKey(key); }
    @Override public Boolean get(Object key) { return delegate.get(key); }
    @Override public int size() { return delegate.size(); }
    @Override public Set<Class<?>> keySet() { return delegate.keySet(); }
    @Override public Set<Entry<Class<?>, Boolean>> entrySet() { return delegate.entrySet(); }
}
