/*
 * Re-invokes PlayerControlComposables.VodControls with the playback values, labels, track and
 * subtitle lists and callbacks captured at construction, for a Compose caller that passes a
 * Composer and a boxed int. The int is unboxed and ignored. The four stored flag words go out in
 * order: the first with bit 0 set and then updated, the second and third updated as they are, and
 * the fourth passed through untouched.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.domain.model.AudioTrack;
import com.selvemex.tv.domain.model.ContentDetails;
import com.selvemex.tv.domain.model.SubtitleOption;
import com.selvemex.tv.presentation.screens.player.components.PlayerControlComposables;

import java.util.List;

/**
 * Content for the VOD player controls.
 */
public final class VodControlsContent implements I3.e_2 {
    public final ContentDetails details;
    public final boolean isPlaying;
    public final long positionMs;
    public final long durationMs;
    /**
     * Boxed Long, so it can be null; it is passed on without a check.
     */
    public final Long bufferedMs;
    public final long seekStepMs;
    public final int controlsMode;
    public final I3.a_2 onBack;
    public final I3.c_2 onSeekChange;
    public final I3.a_2 onPlayPause;
    public final I3.a_2 onPrevious;
    public final I3.a_2 onNext;
    public final String title;
    /**
     * Typed as I3.c_2 callbacks rather than data, despite their names; they are forwarded without
     * being called here.
     */
    public final I3.c_2 seasons;
    public final I3.c_2 sourcesCount;
    public final boolean showSeasonEpisode;
    /**
     * Raw List fields, forwarded as they are; this class never checks their element types.
     */
    public final List audioTracks;
    public final AudioTrack selectedAudioTrack;
    public final I3.a_2 onAudioClick;
    public final I3.c_2 onAudioSelect;
    public final I3.a_2 onQualityClick;
    public final List subtitleOptions;
    public final SubtitleOption selectedSubtitle;
    public final I3.c_2 onSubtitleSelect;
    public final I3.a_2 onToggleSubtitles;
    public final boolean isFavorite;
    public final boolean isVlcPlayer;
    public final boolean isWrongDurationReported;
    public final I3.a_2 onFavoriteClick;
    public final Modifier modifier;
    /**
     * changed through changed3 are flag words captured from the original call; invoke reads them
     * instead of the incoming int.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * Stores each argument by reference with no copying or validation, so the lists remain the
     * caller's objects.
     */
    public VodControlsContent(ContentDetails details, boolean isPlaying,
            long positionMs, long durationMs, Long bufferedMs,
            long seekStepMs, int controlsMode,
            I3.a_2 onBack, I3.c_2 onSeekChange,
            I3.a_2 onPlayPause, I3.a_2 onPrevious,
            I3.a_2 onNext,
            String title, I3.c_2 seasons,
            I3.c_2 sourcesCount, boolean showSeasonEpisode,
            List audioTracks, AudioTrack selectedAudioTrack,
            I3.a_2 onAudioClick, I3.c_2 onAudioSelect,
            I3.a_2 onQualityClick,
            List subtitleOptions, SubtitleOption selectedSubtitle,
            I3.c_2 onSubtitleSelect, I3.a_2 onToggleSubtitles,
            boolean isFavorite, boolean isVlcPlayer,
            boolean isWrongDurationReported, I3.a_2 onFavoriteClick,
            Modifier modifier, int changed, int changed1, int changed2, int changed3) {
        this.details = details;
        this.isPlaying = isPlaying;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedMs = bufferedMs;
        this.seekStepMs = seekStepMs;
        this.controlsMode = controlsMode;
        this.onBack = onBack;
        this.onSeekChange = onSeekChange;
        this.onPlayPause = onPlayPause;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.title = title;
        this.seasons = seasons;
        this.sourcesCount = sourcesCount;
        this.showSeasonEpisode = showSeasonEpisode;
        this.audioTracks = audioTracks;
        this.selectedAudioTrack = selectedAudioTrack;
        this.onAudioClick = onAudioClick;
        this.onAudioSelect = onAudioSelect;
        this.onQualityClick = onQualityClick;
        this.subtitleOptions = subtitleOptions;
        this.selectedSubtitle = selectedSubtitle;
        this.onSubtitleSelect = onSubtitleSelect;
        this.onToggleSubtitles = onToggleSubtitles;
        this.isFavorite = isFavorite;
        this.isVlcPlayer = isVlcPlayer;
        this.isWrongDurationReported = isWrongDurationReported;
        this.onFavoriteClick = onFavoriteClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Reads only its own fields; node must be a Composer and scope a non-null Number, or the cast
     * or unboxing throws.
     */
    @Override
    public Object invoke(Object node, Object scope) {
        Composer $composer = (Composer) node;
        ((Number) scope).intValue();
        // Only the first word gets bit 0 set; for example, changed 16 becomes 17 before
        // updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        Modifier modifier = this.modifier;
        // The last word skips updateChangedFlags and is passed exactly as stored.
        int $changed4 = this.changed3;
        // The call takes thirty parameters plus the composer and four flag words. Several
        // neighbouring parameters share a type (long, boolean, I3.a_2, I3.c_2), so a reordering
        // here would still compile while routing values to the wrong parameters.
        PlayerControlComposables.VodControls(
                details,
                isPlaying,
                positionMs,
                durationMs,
                bufferedMs,
                seekStepMs,
                controlsMode,
                onBack,
                onSeekChange,
                onPlayPause,
                onPrevious,
                onNext,
                title,
                seasons,
                sourcesCount,
                showSeasonEpisode,
                audioTracks,
                selectedAudioTrack,
                onAudioClick,
                onAudioSelect,
                onQualityClick,
                subtitleOptions,
                selectedSubtitle,
                onSubtitleSelect,
                onToggleSubtitles,
                isFavorite,
                isVlcPlayer,
                isWrongDurationReported,
                onFavoriteClick,
                modifier,
                $composer,
                $changed,
                $changed2,
                $changed3,
                $changed4
        );
        // Returns v3.n_2.a once VodControls returns.
        return v3.n_2.a;
    }
}
