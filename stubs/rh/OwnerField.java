// Stands in for kotlinx.coroutines.sync.MutexImpl's owner field updater (rh.c_2.h): set(mutex,
// owner) records the owner the mutex is held by. Plain: the library keeps the field internal.
package rh;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class OwnerField {
    private final Map<Object, Object> owners = Collections.synchronizedMap(new WeakHashMap<>());

    public void set(Object mutex, Object owner) {
        if (owner == null) owners.remove(mutex); else owners.put(mutex, owner);
    }

    public Object get(Object mutex) {
        return owners.get(mutex);
    }
}
