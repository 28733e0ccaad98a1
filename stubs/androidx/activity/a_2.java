// Stands in for androidx.activity.ComponentActivity (shortened name used by the code): a subtype of
// the real activity that shows the two members Hilt's generated activity base reads, its
// context-aware helper (g) and its lazily made default view-model factory (v, the real
// activity's own default factory).
package androidx.activity;

import kotlin.Lazy;
import kotlin.LazyKt;

public class a_2 extends ComponentActivity {
    public final e.a_2 g = new e.a_2(this);

    public final Lazy<androidx.lifecycle.S_2> v =
            LazyKt.lazy(() -> new androidx.lifecycle.S_2(super.getDefaultViewModelProviderFactory()));
}
