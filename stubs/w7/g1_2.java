// Stands in for Guava's ImmutableMap.Builder (shortened name used by the code): the library's
// builder made with the expected size; c is put, a(true) is buildOrThrow.
package w7;

import com.google.common.collect.ImmutableMap;

public final class g1_2 {
    private final ImmutableMap.Builder<Object, Object> builder;

    public g1_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public g1_2 c(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public b3_2 a(boolean throwOnDuplicateKey) {
        return new b3_2(throwOnDuplicateKey ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
