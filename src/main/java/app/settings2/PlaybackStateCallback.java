/*
 * Compose restart callback that re-runs SettingAction.playbackStateCallback with the start time,
 * the two flags and the source captured at construction.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaybackStateCallback implements Function2 {
    public final long $startTime;
    public final boolean $enabled;
    public final boolean $paused;
    public final Function0 $source;

    /**
     * The changed argument is not stored; invoke supplies its own flags instead.
     */
    public PlaybackStateCallback(long startTime, boolean enabled, boolean paused, Function0 source, int changed) {
        this.$startTime = startTime;
        this.$enabled = enabled;
        this.$paused = paused;
        this.$source = source;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The incoming $changed is ignored, and updateChangedFlags(1) is passed in its place, so
        // every rerun hands the callee the same flag value whatever the caller supplied.
        SettingAction.playbackStateCallback(this.$startTime, this.$enabled, this.$paused, this.$source, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
