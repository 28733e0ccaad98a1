// Stands in for Guava's ImmutableMap (shortened name used by the code): a forwarding map over the
// library's immutable map the builder made.
package w7;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class b3_2 extends ForwardingMap<Object, Object> {
    private final ImmutableMap<Object, Object> map;

    b3_2(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    @Override
    protected Map<Object, Object> delegate() {
        return map;
    }
}
