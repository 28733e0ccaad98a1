/*
 * Holds the suspended locals of ContinueWatchingUseCase.enrich so the call can continue from its
 * saved point after each resume.
 */
package app.home;

import com.alsario.tvv3.domain.model.WatchProgress;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ContinueWatchingUseCase.enrich.
public final class WatchProgressSuspendState extends ContinuationImpl {
    public WatchHistorySource source;
    public WatchProgress progress;
    public WatchEntry entry;
    public String key;
    public String secondaryKey;
    public boolean flag;
    public Object result;
    /**
     * Records which suspension point enrich reached.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit before re-entering enrich with this object. Under the Kotlin
        // continuation convention, that bit marks the call as a resumption and not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return ContinueWatchingUseCase.enrich(null, null, false, null, this);
    }

    public WatchProgressSuspendState(Continuation continuation) {
        super(continuation);
    }
}
