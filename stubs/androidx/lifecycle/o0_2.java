// Stands in for androidx.lifecycle helpers the code calls under one shortened class:
// ViewModelKt.getViewModelScope (h) and RepeatOnLifecycleKt.repeatOnLifecycle (i).
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class o0_2 {
    private o0_2() {
    }

    /** ViewModelKt.getViewModelScope */
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object i(Lifecycle lifecycle, Lifecycle.State state, Function2 block, Continuation continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block, continuation);
    }
}
