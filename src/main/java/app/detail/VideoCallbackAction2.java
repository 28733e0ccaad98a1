/*
 * Runs a stored one-argument callback with a fixed video and then clears a shared expanded state,
 * as a no-argument action that returns Unit.
 */
package app.detail;

import app.slots.MutableState;
import com.alsario.tvv3.domain.model.Video;
import functions.Function0;
import functions.Function1;
import result.Unit;

public final class VideoCallbackAction2 implements Function0 {
    public final Function1 $callback;
    public final MutableState $expanded;
    public final int $variant;
    public final Video $video;

    public VideoCallbackAction2(Function1 callback, Video video, MutableState expanded, int variant) {
        this.$variant = variant;
        this.$callback = callback;
        this.$video = video;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke() {
        // Every variant does the same thing. The callback gets the video first, and only then is
        // the expanded state set to null, so the callback still sees the old value. If the
        // callback throws, the state is left unchanged.
        switch (this.$variant) {
            case 0:
                this.$callback.invoke(this.$video);
                this.$expanded.setValue(null);
                break;
            case 1:
                this.$callback.invoke(this.$video);
                this.$expanded.setValue(null);
                break;
            case 2:
                this.$callback.invoke(this.$video);
                this.$expanded.setValue(null);
                break;
            default:
                this.$callback.invoke(this.$video);
                this.$expanded.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
