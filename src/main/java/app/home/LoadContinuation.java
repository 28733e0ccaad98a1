/*
 * Keeps the saved state of MetadataEnricher.enrichWatchProgress across a suspension. Resuming
 * stores the result, sets the sign bit of label and calls enrichWatchProgress again with nulls,
 * zeros and itself.
 */
package app.home;

import com.alsario.tvv3.domain.model.WatchProgress;

public final class LoadContinuation extends be.c_2 {

    public HomeViewModel owner;
    public ContinueWatchingChecksKt source;
    public WatchProgress progress;
    public int x;
    public int y;
    public Object result;
    public int label;

    public LoadContinuation(zd.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MetadataEnricher.enrichWatchProgress(null, null, null, 0, 0, null, this);
    }
}
