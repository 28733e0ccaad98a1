/*
 * Predicate over WatchProgress that keeps entries watched at or after threshold. Every variant
 * applies the same test.
 */
package app.home;

import com.alsario.tvv3.domain.model.WatchProgress;

import ke.Function1;

public final class LastWatchedFilter implements Function1 {
    public final int variant;
    public final Long threshold;

    public LastWatchedFilter(Long threshold, int variant) {
        this.variant = variant;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        WatchProgress watchProgress = (WatchProgress) o;
        switch (variant) {
            case 0:
                {
                    Long threshold = this.threshold;
                    // A null threshold keeps everything. Otherwise, with threshold 1000,
                    // lastWatched 1000 passes and 999 does not. The Long is unboxed for the
                    // comparison.
                    return threshold == null || watchProgress.getLastWatched() >= threshold;
                }
            case 1:
                {
                    Long threshold = this.threshold;
                    return threshold == null || watchProgress.getLastWatched() >= threshold;
                }
            default:
                {
                    Long threshold = this.threshold;
                    return threshold == null || watchProgress.getLastWatched() >= threshold;
                }
        }
    }
}
