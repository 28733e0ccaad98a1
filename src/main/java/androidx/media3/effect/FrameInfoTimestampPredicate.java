/*
 * Predicate over DefaultVideoCompositor.FrameInfo objects that tests each one against a timestamp
 * fixed at construction, through a static method of DefaultVideoCompositor.
 */
package androidx.media3.effect;

import v7.Predicate;

public final class FrameInfoTimestampPredicate implements Predicate {
    public final long timestamp;

    public FrameInfoTimestampPredicate(long j) {
        this.timestamp = j;
    }

    @Override
    public final boolean apply(Object obj) {
        return DefaultVideoCompositor.b(this.timestamp, (DefaultVideoCompositor.FrameInfo) obj);
    }
}
