/*
 * Restarts the live TV bottom controls composable with playback callbacks and boolean flags
 * captured at construction. invoke reads every field into a local, converts the two stored changed
 * words, and passes all of them in the composable's parameter order.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import callbacks.ClickAction;
import callbacks.ComposableContent;
import com.selvemex.tv.presentation.screens.player.components.LiveTVPlayerControlsKt;
import kotlin.Unit;

public final class PlayerControlsContent implements ComposableContent {
    /**
     * Field declaration order differs from the constructor and call order. onPlayPause comes
     * second in the call.
     */
    public final ClickAction onMore,onPlayPause ,onPrevious ,onSeekBack
            , onSeekForward,onNext;
    public final boolean isLive,hasPrevious,hasNext,canSeek,isVisible,
     isFullscreen;
    public final Modifier modifier;

    /**
     * Changed bits for the restarted call. Only the first word has bit 0 set during conversion.
     */
    public final int flags, flags2;

    /**
     * The parameter order mirrors the arguments passed to LiveTVBottomControls, so a new argument
     * must be added at the same position in both.
     */
    public PlayerControlsContent(
            boolean isLive,
            ClickAction onPlayPause,
            ClickAction onPrevious,
            ClickAction onNext,
            ClickAction onSeekBack,
            ClickAction onSeekForward,
            boolean hasPrevious,
            boolean hasNext,
            boolean canSeek,
            ClickAction onMore,
            boolean isVisible,
            boolean isFullscreen,
            Modifier modifier,
            int flags,
            int flags2
    ) {
        this.isLive = isLive;
        this.onPlayPause = onPlayPause;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSeekBack = onSeekBack;
        this.onSeekForward = onSeekForward;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.canSeek = canSeek;
        this.onMore = onMore;
        this.isVisible = isVisible;
        this.isFullscreen = isFullscreen;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj,  Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 changes the first word before conversion. For example, flags 4 becomes 5.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The second word is converted as it is stored.
        int i3 = RecomposeScopeImplKt.updateChangedFlags(flags2);

        boolean isLive = this.isLive;
        ClickAction onPlayPause = this.onPlayPause;
        ClickAction onPrevious = this.onPrevious;
        ClickAction onNext = this.onNext;
        ClickAction onSeekBack = this.onSeekBack;
        ClickAction onSeekForward = this.onSeekForward;
        boolean hasPrevious = this.hasPrevious;
        boolean hasNext = this.hasNext;
        boolean canSeek = this.canSeek;
        ClickAction onMore = this.onMore;
        boolean isVisible = this.isVisible;
        boolean isFullscreen = this.isFullscreen;
        Modifier modifier = this.modifier;
        LiveTVPlayerControlsKt.LiveTVBottomControls(
                isLive,
                onPlayPause,
                onPrevious,
                onNext,
                onSeekBack,
                onSeekForward,
                hasPrevious,
                hasNext,
                canSeek,
                onMore,
                isVisible,
                isFullscreen,
                modifier,
                composer,
                i2,
                i3
        );
        // Unit is returned because only the composable's effect matters.
        return Unit.INSTANCE;
    }
}
