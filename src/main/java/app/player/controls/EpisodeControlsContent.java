/*
 * Restarts the live TV player controls composable with arguments captured at construction. invoke
 * copies each field into a local and passes them all, in the composable's parameter order,
 * together with two flag words derived from the stored changed bits.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import callbacks.ClickAction;
import callbacks.ComposableContent;
import com.selvemex.tv.domain.model.ContentDetails;
import com.selvemex.tv.presentation.screens.player.components.LiveTVPlayerControlsKt;
import kotlin.Unit;

public final class EpisodeControlsContent implements ComposableContent {
    public final ContentDetails details;
    public final ClickAction onMore;
    public final ClickAction onPrevious, onSelectEpisode;
    public final ClickAction onNext, onClose;
    public final boolean isLive, isVisible, isFullscreen, hasPrevious, hasNext, canSeek;
    public final ClickAction onSeekBack, onSeekForward;
    public final Modifier modifier;
    /**
     * Two words of changed bits. They are converted separately when invoke runs.
     */
    public final int flags, flags2;

    /**
     * The parameters are in the same order as the arguments passed to LiveTVPlayerControls. The
     * field declarations follow a different order, so match by name when adding an argument.
     */
    public EpisodeControlsContent(
            ContentDetails details,
            boolean isLive,
            ClickAction onPrevious,
            ClickAction onNext,
            ClickAction onSeekBack,
            boolean hasPrevious,
            boolean hasNext,
            ClickAction onSelectEpisode,
            ClickAction onSeekForward,
            ClickAction onMore,
            boolean isVisible,
            boolean isFullscreen,
            boolean canSeek,
            ClickAction onClose,
            Modifier modifier,
            int flags,
            int flags2
    ) {
        this.details = details;
        this.isLive = isLive;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSeekBack = onSeekBack;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.onSelectEpisode = onSelectEpisode;
        this.onSeekForward = onSeekForward;
        this.onMore = onMore;
        this.isVisible = isVisible;
        this.isFullscreen = isFullscreen;
        this.canSeek = canSeek;
        this.onClose = onClose;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0 set before conversion. The second word is converted
        // unchanged.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int i3 = RecomposeScopeImplKt.updateChangedFlags(flags2);

        ContentDetails details = this.details;
        boolean isLive = this.isLive;
        ClickAction onPrevious = this.onPrevious;
        ClickAction onNext = this.onNext;

        // Although onMore is read here, it is passed after onSeekForward, in its parameter
        // position.
        ClickAction onMore = this.onMore;
        
        ClickAction onSeekBack = this.onSeekBack;
        boolean hasPrevious = this.hasPrevious;
        boolean hasNext = this.hasNext;
        ClickAction onSelectEpisode = this.onSelectEpisode;
        ClickAction onSeekForward = this.onSeekForward;
        boolean isVisible = this.isVisible;
        boolean isFullscreen = this.isFullscreen;
        boolean canSeek = this.canSeek;
        ClickAction onClose = this.onClose;
        Modifier modifier = this.modifier;

         LiveTVPlayerControlsKt.LiveTVPlayerControls(
                 details,
                 isLive,
                 onPrevious,
                 onNext,
                 onSeekBack,
                 hasPrevious,
                 hasNext,
                 onSelectEpisode,
                 onSeekForward,
                 onMore,
                 isVisible,
                 isFullscreen,
                 canSeek,
                 onClose,
                 modifier,
                 composer,
                 i2,
                 i3
         );
        // Returns Unit because the composable is called only for its effect on the composer.
        return Unit.INSTANCE;
    }
}
