// Stands in for com.google.common.collect.ImmutableMap.Builder (shortened name used by the code):
// a subtype of the real builder; b(key, value) is put, and a(true) builds throwing on a repeated
// key (buildOrThrow) while a(false) keeps the last value (buildKeepingLast).
package com.google.common.collect;

public final class r_2<K, V> extends ImmutableMap.Builder<K, V> {
    public r_2() {
        super();
    }

    /** ImmutableMap.builderWithExpectedSize: the size is a hint only, checked as Guava checks it. */
    public r_2(int expectedSize) {
        super();
        com.google.common.base.Preconditions.checkArgument(expectedSize >= 0,
                "expectedSize cannot be negative but was: %s", expectedSize);
    }

    public r_2<K, V> b(K key, V value) {
        put(key, value);
        return this;
    }

    public ImmutableMap<K, V> a(boolean throwOnDuplicateKey) {
        return throwOnDuplicateKey ? buildOrThrow() : buildKeepingLast();
    }
}
