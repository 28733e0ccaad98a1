/*
 * A restart lambda that keeps every argument of TagSelectorSectionKt.TagSelectorSection and
 * replays that call with the Composer supplied when Compose re-runs the scope. The field names do
 * not describe the values they hold; what matters is their position, because each value is
 * forwarded in constructor order. Two changed-flag words and a defaults mask are stored alongside
 * the values, and only the first flags word is altered on replay.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.catalog3.PosterCardStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class SectionRenderAction implements Function2 {
    public final ActiveStateUpdate style;
    public final Function5 onTrailerTargetSelected;
    public final HomeScreenFocusState viewModel;
    public final Function3 onLoadNextPage;
    public final Function1 onTitleLogoClick;
    public final Function1 onNavigateToEpisode;
    public final Function1 onTrailerEnabledClick;
    /**
     * A plain boolean in the eighth argument position.
     */
    public final boolean onWatchlistClick;
    public final Function3 onPosterTrailerHoverChanged;
    public final Function2 onDetailClick;
    public final Function4 onSystemBack;
    public final Function1 onToggleSlotPicker;
    public final Function2 onLpStoreChipClick;
    public final PosterCardStyle onTraktIconClick;
    public final Function1 onClearViewServiceFilter;
    public final String onProgressClick;
    public final Function3 onDoubleTap;
    /**
     * First changed-flags word; invoke forces its low bit on before forwarding.
     */
    public final int changedFlags;
    /**
     * Second changed-flags word, forwarded through updateChangedFlags without the forced bit.
     */
    public final int changedFlags1;
    /**
     * Bit mask of parameters that should take their defaults; forwarded unchanged.
     */
    public final int defaultFlags;

    /**
     * The twenty parameters are stored one-to-one. Their order must stay aligned with
     * TagSelectorSection's parameter list, or values reach the wrong parameters.
     */
    public SectionRenderAction(ActiveStateUpdate style, Function5 onTrailerTargetSelected, HomeScreenFocusState viewModel, Function3 onLoadNextPage, Function1 onTitleLogoClick, Function1 onNavigateToEpisode, Function1 onTrailerEnabledClick, boolean onWatchlistClick, Function3 onPosterTrailerHoverChanged, Function2 onDetailClick, Function4 onSystemBack, Function1 onToggleSlotPicker, Function2 onLpStoreChipClick, PosterCardStyle onTraktIconClick, Function1 onClearViewServiceFilter, String onProgressClick, Function3 onDoubleTap, int changedFlags, int changedFlags1, int defaultFlags) {
        this.style = style;
        this.onTrailerTargetSelected = onTrailerTargetSelected;
        this.viewModel = viewModel;
        this.onLoadNextPage = onLoadNextPage;
        this.onTitleLogoClick = onTitleLogoClick;
        this.onNavigateToEpisode = onNavigateToEpisode;
        this.onTrailerEnabledClick = onTrailerEnabledClick;
        this.onWatchlistClick = onWatchlistClick;
        this.onPosterTrailerHoverChanged = onPosterTrailerHoverChanged;
        this.onDetailClick = onDetailClick;
        this.onSystemBack = onSystemBack;
        this.onToggleSlotPicker = onToggleSlotPicker;
        this.onLpStoreChipClick = onLpStoreChipClick;
        this.onTraktIconClick = onTraktIconClick;
        this.onClearViewServiceFilter = onClearViewServiceFilter;
        this.onProgressClick = onProgressClick;
        this.onDoubleTap = onDoubleTap;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: a first flags word of 6 (binary 110) becomes 7 after the OR with 1, so the
        // callee is made to recompose, while the second word and the defaults mask pass through.
        TagSelectorSectionKt.TagSelectorSection(this.style, this.onTrailerTargetSelected, this.viewModel, this.onLoadNextPage, this.onTitleLogoClick, this.onNavigateToEpisode, this.onTrailerEnabledClick, this.onWatchlistClick, this.onPosterTrailerHoverChanged, this.onDetailClick, this.onSystemBack, this.onToggleSlotPicker, this.onLpStoreChipClick, this.onTraktIconClick, this.onClearViewServiceFilter, this.onProgressClick, this.onDoubleTap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
