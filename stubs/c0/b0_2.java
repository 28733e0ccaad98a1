/*
 * Stands in for androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState under its
 * shortened name: a(index, offset, composer, changed, defaults) returns the library's state as
 * the stand-in c0.x (remembered with it).
 */
package c0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class b0_2 {
    private b0_2() {}
    public static x a(int index, int offset, Composer composer, int changed, int defaults) {
        LazyListState state = LazyListStateKt.rememberLazyListState(index, offset, composer, changed, defaults);
        Object cached = composer.rememberedValue();
        if (cached instanceof x && ((x) cached).state == state) return (x) cached;
        x ref = new x(state);
        composer.updateRememberedValue(ref);
        return ref;
    }
}
