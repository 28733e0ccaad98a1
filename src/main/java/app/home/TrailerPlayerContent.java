/*
 * Builds the body invoked with a b1.u_2 composer and an Integer: it chains a modifier out of the
 * first eight fields, then passes that modifier, lyricsLineContent, padding and spacing values and
 * a HomeRowsContent to s5.a_2.g. AnimationLayerBlock, StateDerivation, CallbackLambda and
 * HomeRowsContent are each read back through composer.R(). Each is built anew only when the fields
 * it depends on report a change or the stored value equals b1.o_2.a, and composer.o0 then stores
 * the new one. Every field is final and set once in the constructor, so the instance holds no
 * mutable state of its own.
 */
package app.home;

import app.detail.CallbackLambda;
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class TrailerPlayerContent implements ke.n_2 {
    /**
     * lazyGridItemProvider through lyricsSectionContent feed only the modifier chain built at the
     * start of invoke. lazyGridItemProvider is only checked for null there, and listHeight is used
     * twice: once in the chain and once for contentPadding.
     */
    public final a0.y_2 lazyGridItemProvider;
    public final float listHeight;
    public final float bottomInset;
    public final b1.f3_2 canTransitionContentSize;
    public final u1.x hazeState;
    public final b1.f3_2 lazyStaggeredGridState;
    public final AtomicLong lastAppearingItemOffset;
    public final u1.l_2 lyricsSectionContent;
    public final c0.x lyricsLineContent;
    /**
     * Fields from here through overlayContent2 are forwarded to HomeRowsContent and also compared,
     * in declaration order, in the large change check inside invoke.
     */
    public final ke.q_2 tracksSectionContent;
    public final List arrangement;
    public final w.c_2 verticalArrangement;
    public final PlaybackRecovery horizontalArrangement;
    public final AtomicLong lastOngoingScrollDeltaYPx;
    public final AtomicLong verticalArrangement2;
    public final AtomicInteger lazyStaggeredGridState2;
    public final b1.f3_2 horizontalArrangement2;
    public final HomeScreenFocusState tracksSectionContent2;
    public final boolean canTransitionContentSize2;
    public final ActiveStateUpdate verticalArrangement3;
    public final float horizontalArrangement3;
    public final boolean lyricsPlaybackTarget;
    public final boolean lyricsSectionContent2;
    /**
     * Compared through its ordinal() value, so a null here throws NullPointerException during that
     * check.
     */
    public final FocusedPosterTrailerPlaybackTarget lyricsLineContent2;
    public final String tracksSectionContent3;
    public final String snapPositionInLayout;
    public final float verticalArrangement4;
    public final float canTransitionContentSize3;
    public final float horizontalArrangement4;
    public final float flingBehavior;
    public final float expandedHeaderHeight;
    public final float collapsedHeaderHeight;
    public final ke.k_2 onPlay;
    public final ke.k_2 overlayContent;
    public final ke.n_2 onSeek;
    public final ke.k_2 onVolumeChange;
    public final ke.k_2 onStateChange;
    public final ke.o_2 onFullscreenToggle;
    public final ke.n_2 onError;
    public final ke.o_2 overlayContent2;
    /**
     * sizeState through trackState are forwarded to HomeRowsContent but never compared. A stored
     * HomeRowsContent is therefore kept even when only these values differ from the ones it was
     * built with.
     */
    public final float sizeState;
    public final b1.d1_2 volume;
    public final float playerConfig;
    public final HomeRowStateCache errorState;
    public final b1.d1_2 headers;
    public final Map loadingState;
    public final b1.d1_2 subtitleState;
    public final b1.d1_2 pendingState;
    public final b1.j1_2 durationState;
    public final b1.d1_2 positionState;
    public final b1.d1_2 bufferState;
    public final b1.d1_2 selectionState;
    public final b1.j1_2 qualityState;
    public final b1.d1_2 speedState;
    public final b1.j1_2 trackState;

    /**
     * Stores every argument as given, with no copying or validation. The List in arrangement and
     * the Map in loadingState stay shared with the caller.
     */
    public TrailerPlayerContent(a0.y_2 lazyGridItemProvider, float listHeight, float bottomInset, b1.f3_2 canTransitionContentSize, u1.x hazeState, b1.f3_2 lazyStaggeredGridState, AtomicLong lastAppearingItemOffset, u1.l_2 lyricsSectionContent, c0.x lyricsLineContent, ke.q_2 tracksSectionContent, List arrangement, w.c_2 verticalArrangement, PlaybackRecovery horizontalArrangement, AtomicLong lastOngoingScrollDeltaYPx, AtomicLong verticalArrangement2, AtomicInteger lazyStaggeredGridState2, b1.f3_2 horizontalArrangement2, HomeScreenFocusState tracksSectionContent2, boolean canTransitionContentSize2, ActiveStateUpdate verticalArrangement3, float horizontalArrangement3, boolean lyricsPlaybackTarget, boolean lyricsSectionContent2, FocusedPosterTrailerPlaybackTarget lyricsLineContent2, String tracksSectionContent3, String snapPositionInLayout, float verticalArrangement4, float canTransitionContentSize3, float horizontalArrangement4, float flingBehavior, float expandedHeaderHeight, float collapsedHeaderHeight, ke.k_2 onPlay, ke.k_2 overlayContent, ke.n_2 onSeek, ke.k_2 onVolumeChange, ke.k_2 onStateChange, ke.o_2 onFullscreenToggle, ke.n_2 onError, ke.o_2 overlayContent2, float sizeState, b1.d1_2 volume, float playerConfig, HomeRowStateCache errorState, b1.d1_2 headers, Map loadingState, b1.d1_2 subtitleState, b1.d1_2 pendingState, b1.j1_2 durationState, b1.d1_2 positionState, b1.d1_2 bufferState, b1.d1_2 selectionState, b1.j1_2 qualityState, b1.d1_2 speedState, b1.j1_2 trackState) {
        this.lazyGridItemProvider = lazyGridItemProvider;
        this.listHeight = listHeight;
        this.bottomInset = bottomInset;
        this.canTransitionContentSize = canTransitionContentSize;
        this.hazeState = hazeState;
        this.lazyStaggeredGridState = lazyStaggeredGridState;
        this.lastAppearingItemOffset = lastAppearingItemOffset;
        this.lyricsSectionContent = lyricsSectionContent;
        this.lyricsLineContent = lyricsLineContent;
        this.tracksSectionContent = tracksSectionContent;
        this.arrangement = arrangement;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.lastOngoingScrollDeltaYPx = lastOngoingScrollDeltaYPx;
        this.verticalArrangement2 = verticalArrangement2;
        this.lazyStaggeredGridState2 = lazyStaggeredGridState2;
        this.horizontalArrangement2 = horizontalArrangement2;
        this.tracksSectionContent2 = tracksSectionContent2;
        this.canTransitionContentSize2 = canTransitionContentSize2;
        this.verticalArrangement3 = verticalArrangement3;
        this.horizontalArrangement3 = horizontalArrangement3;
        this.lyricsPlaybackTarget = lyricsPlaybackTarget;
        this.lyricsSectionContent2 = lyricsSectionContent2;
        this.lyricsLineContent2 = lyricsLineContent2;
        this.tracksSectionContent3 = tracksSectionContent3;
        this.snapPositionInLayout = snapPositionInLayout;
        this.verticalArrangement4 = verticalArrangement4;
        this.canTransitionContentSize3 = canTransitionContentSize3;
        this.horizontalArrangement4 = horizontalArrangement4;
        this.flingBehavior = flingBehavior;
        this.expandedHeaderHeight = expandedHeaderHeight;
        this.collapsedHeaderHeight = collapsedHeaderHeight;
        this.onPlay = onPlay;
        this.overlayContent = overlayContent;
        this.onSeek = onSeek;
        this.onVolumeChange = onVolumeChange;
        this.onStateChange = onStateChange;
        this.onFullscreenToggle = onFullscreenToggle;
        this.onError = onError;
        this.overlayContent2 = overlayContent2;
        this.sizeState = sizeState;
        this.volume = volume;
        this.playerConfig = playerConfig;
        this.errorState = errorState;
        this.headers = headers;
        this.loadingState = loadingState;
        this.subtitleState = subtitleState;
        this.pendingState = pendingState;
        this.durationState = durationState;
        this.positionState = positionState;
        this.bufferState = bufferState;
        this.selectionState = selectionState;
        this.qualityState = qualityState;
        this.speedState = speedState;
        this.trackState = trackState;
    }

    /**
     * Casts the first argument to b1.u_2 and unboxes the second as an Integer, so other types
     * throw ClassCastException. Always returns vd.r_2.a, whether or not anything was built.
     */
    @Override
    public final Object invoke(Object originalInstance, Object obj) {
        b1.u_2 composer = (b1.u_2) originalInstance;
        // Only the low two bits of the Integer reach composer.U: bit 0 as the first argument, and
        // whether the two bits differ from 2 as the second. For 3 the call gets (1, true); for 2
        // it gets (0, false). When U returns false, the else branch calls composer.X() and none of
        // the stored objects below are read or replaced.
        if (composer.U(((Integer) obj).intValue() & 1, (((Integer) obj).intValue() & 3) != 2)) {
            p1.j alignment = p1.c_2.l;
            // The discarded getClass() call throws NullPointerException when lazyGridItemProvider
            // is null, before any modifier is made.
            this.lazyGridItemProvider.getClass();
            p1.r_2 modifier = a0.b2_2.e(a0.v_2.a.a(p1.o_2.a, alignment), 1.0f);
            modifier = t1.h_2.d(a0.c_2.B(a0.b2_2.g(modifier, this.listHeight), 0.0f, 0.0f, 0.0f, this.bottomInset, 7));
            // Read-then-store step, repeated four times in this method: the object from R() is
            // replaced by a new AnimationLayerBlock and stored with o0 only if f reports
            // canTransitionContentSize changed or the stored value is b1.o_2.a. The empty check
            // makes the first pass build one even when f reports no change.
            boolean changed = composer.f(this.canTransitionContentSize);
            Object layerBlock = composer.R();
            b1.h_2 empty = b1.o_2.a;
            if (changed || layerBlock == empty) {
                layerBlock = new AnimationLayerBlock(this.canTransitionContentSize, 0);
                composer.o0(layerBlock);
            }
            // The layer block is applied through w1.c0_2.p before u1.d_2.k attaches hazeState. The
            // StateDerivation built next is attached to this result by u1.d_2.l.
            modifier = u1.d_2.k(w1.c0_2.p(modifier, (ke.k_2) layerBlock), this.hazeState);
            changed = composer.f(this.lazyStaggeredGridState);
            Object propertiesBlock = composer.R();
            if (changed || propertiesBlock == empty) {
                propertiesBlock = new StateDerivation(this.lazyStaggeredGridState, 0);
                composer.o0(propertiesBlock);
            }
            modifier = u1.d_2.l(modifier, (ke.a_2) propertiesBlock);
            // Both keys here go through h rather than f. CallbackLambda receives the two fields
            // plus the fixed argument 11.
            changed = composer.h(this.lastAppearingItemOffset) | composer.h(this.lyricsSectionContent);
            Object eventHandler = composer.R();
            if (changed || eventHandler == empty) {
                eventHandler = new CallbackLambda(this.lastAppearingItemOffset, this.lyricsSectionContent, 11);
                composer.o0(eventHandler);
            }
            p1.r_2 listModifier = h2.c_2.e(modifier, (ke.k_2) eventHandler);
            a0.q1_2 contentPadding = a0.c_2.f(0.0f, 0.0f, 0.0f, this.listHeight, 7);
            a0.g_2 spacing = a0.i_2.g(24);
            // The compare method follows the field type: g for booleans, c for floats, d for the
            // ordinal of lyricsLineContent2, h for PlaybackRecovery and the atomic counters, and f
            // for the rest. Because | is used rather than ||, every call runs on every pass, even
            // after an earlier one has returned true.
            changed = composer.f(this.tracksSectionContent) | composer.f(this.arrangement) | composer.f(this.verticalArrangement)
                    | composer.h(this.horizontalArrangement) | composer.h(this.lastOngoingScrollDeltaYPx)
                    | composer.h(this.verticalArrangement2) | composer.h(this.lazyStaggeredGridState2)
                    | composer.f(this.horizontalArrangement2) | composer.f(this.tracksSectionContent2)
                    | composer.g(this.canTransitionContentSize2) | composer.f(this.verticalArrangement3)
                    | composer.c(this.horizontalArrangement3) | composer.g(this.lyricsPlaybackTarget)
                    | composer.g(this.lyricsSectionContent2) | composer.d(this.lyricsLineContent2.ordinal())
                    | composer.f(this.tracksSectionContent3) | composer.f(this.snapPositionInLayout)
                    | composer.c(this.verticalArrangement4) | composer.c(this.canTransitionContentSize3)
                    | composer.c(this.horizontalArrangement4) | composer.c(this.flingBehavior)
                    | composer.c(this.expandedHeaderHeight) | composer.c(this.collapsedHeaderHeight)
                    | composer.f(this.onPlay) | composer.f(this.overlayContent) | composer.f(this.onSeek)
                    | composer.f(this.onVolumeChange) | composer.f(this.onStateChange)
                    | composer.f(this.onFullscreenToggle) | composer.f(this.onError) | composer.f(this.overlayContent2);
            Object content = composer.R();
            if (changed || content == empty) {
                // The arguments here follow a different order from the field declarations.
                // sizeState and volume come after verticalArrangement, playerConfig after
                // lazyStaggeredGridState2, errorState after tracksSectionContent2, and
                // horizontalArrangement2 after positionState, so check positions when adding an
                // argument.
                HomeRowsContent tmp = new HomeRowsContent(this.tracksSectionContent, this.arrangement, this.verticalArrangement, this.sizeState, this.volume, this.horizontalArrangement, this.lastOngoingScrollDeltaYPx, this.verticalArrangement2, this.lazyStaggeredGridState2, this.playerConfig, this.tracksSectionContent2, this.errorState, this.canTransitionContentSize2, this.verticalArrangement3, this.horizontalArrangement3, this.lyricsPlaybackTarget, this.lyricsSectionContent2, this.lyricsLineContent2, this.tracksSectionContent3, this.snapPositionInLayout, this.verticalArrangement4, this.canTransitionContentSize3, this.horizontalArrangement4, this.flingBehavior, this.expandedHeaderHeight, this.collapsedHeaderHeight, this.onPlay, this.overlayContent, this.onSeek, this.onVolumeChange, this.onStateChange, this.onFullscreenToggle, this.onError, this.overlayContent2, this.headers, this.loadingState, this.subtitleState, this.pendingState, this.durationState, this.positionState, this.horizontalArrangement2, this.bufferState, this.selectionState, this.qualityState, this.speedState, this.trackState);
                composer.o0(tmp);
                content = tmp;
            }
            // Everything assembled above meets here: the modifier chain, lyricsLineContent, the
            // padding and spacing, the stored HomeRowsContent as the content argument, the
            // composer, and the fixed ints 24576 and 488.
            s5.a_2.g(listModifier, this.lyricsLineContent, contentPadding, spacing, null, null, false, null, (ke.k_2) content, composer, 24576, 488);
        } else {
            composer.X();
        }
        return vd.r_2.a;
    }
}
