/*
 * Captures every argument of the video screen call so the call can be replayed later, when only a
 * composer and an integer are supplied. On invoke it forwards the stored video, flags and
 * callbacks unchanged to DetailEvent.videoScreen, together with a changed mask derived from the
 * stored one. Nothing stored is modified between capture and replay.
 */
package app.detail;

import app.slots.Composer;
import app.slots.ComposerKt;
import com.alsario.tvv3.domain.model.Video;
import functions.Function0;
import functions.Function2;
import result.Unit;

public final class VideoScreenContent implements Function2 {
    public final Video $video;
    public final boolean $inLibrary;
    public final boolean $watched;
    public final boolean $liked;
    public final boolean $enabled;
    public final Function0 $onPlay;
    public final Function0 $onShare;
    public final Function0 $onBack;
    public final boolean $compact;
    public final Function0 $onSeek;
    public final Function0 $onSubtitles;
    public final Function0 $onAudio;
    public final Function0 $onError;
    /**
     * Changed mask recorded at capture time; it is never passed on as stored, only after the
     * adjustment in invoke.
     */
    public final int $changed;

    public VideoScreenContent(Video video, boolean inLibrary, boolean watched, boolean liked, boolean enabled, Function0 onPlay, Function0 onShare, Function0 onBack, boolean compact, Function0 onSeek, Function0 onSubtitles, Function0 onAudio, Function0 onError, int changed) {
        this.$video = video;
        this.$inLibrary = inLibrary;
        this.$watched = watched;
        this.$liked = liked;
        this.$enabled = enabled;
        this.$onPlay = onPlay;
        this.$onShare = onShare;
        this.$onBack = onBack;
        this.$compact = compact;
        this.$onSeek = onSeek;
        this.$onSubtitles = onSubtitles;
        this.$onAudio = onAudio;
        this.$onError = onError;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, otherwise a cast throws
        // ClassCastException; the integer value itself is never used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set before updateChangedFlags, so a stored mask of 6 goes in as 7, and a mask
        // that already has bit 0 set is unchanged.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$changed | 1);
        DetailEvent.videoScreen(this.$video, this.$inLibrary, this.$watched, this.$liked, this.$enabled, this.$onPlay, this.$onShare, this.$onBack, this.$compact, this.$onSeek, this.$onSubtitles, this.$onAudio, this.$onError, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
