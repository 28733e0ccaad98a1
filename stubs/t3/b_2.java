// Stands in for two library classes the two programs both call t3.b_2:
// dagger.internal.LazyClassKeyMap (new b_2(map, kind): the view-model map keyed by class names,
// handed on to LazyClassKeyMap.of) and androidx.core.content.ContextCompat (a: checkSelfPermission).
package t3;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class b_2 implements Map<Class<?>, Object> {
    private final Map<Class<?>, Object> delegate;

    /** LazyClassKeyMap.of(map); the code passes 0 as the only kind. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public b_2(Map map, int kind) {
        this.delegate = dagger.internal.LazyClassKeyMap.of((Map<String, Object>) map);
    }

    /** ContextCompat.checkSelfPermission */
    public static int a(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    @Override public int size() { return delegate.size(); }
    @Override public boolean isEmpty() { return delegate.isEmpty(); }
    @Override public boolean containsKey(Object key) { return delegate.containsKey(key); }
    @Override public boolean containsValue(Object value) { return delegate.containsValue(value); }
    @Override public Object get(Object key) { return delegate.get(key); }
    @Override public Object put(Class<?> key, Object value) { return delegate.put(key, value); }
    @Override public Object remove(Object key) { return delegate.remove(key); }
    @Override public void putAll(Map<? extends Class<?>, ?> map) { delegate.putAll(map); }
    @Override public void clear() { delegate.clear(); }
    @Override public Set<Class<?>> keySet() { return delegate.keySet(); }
    @Override public Collection<Object> values() { return delegate.values(); }
    @Override public Set<Entry<Class<?>, Object>> entrySet() { return delegate.entrySet(); }
}
