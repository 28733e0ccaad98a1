/*
 * Holds the full argument list of the meta details screen call so the call can be run again later
 * from a composer alone. Construction only assigns the fifty-two values and three changed masks to
 * fields. Invoke then passes them, in the same order, to DetailEvent.metaDetailsContent with the
 * composer and three recomputed masks. The fields hold the same list, map and set objects that
 * were passed in, so a replay sees whatever those collections contain at that moment.
 */
package app.detail;

import app.slots.Composer;
import app.slots.ComposerKt;
import com.alsario.tvv3.domain.model.Meta;
import com.alsario.tvv3.domain.model.NextToWatch;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;
import functions.ItemContent;
import java.util.List;
import java.util.Map;
import java.util.Set;
import result.Unit;

public final class MetaDetailsContent implements Function2 {
    public final String $metaId;
    public final Meta $meta;
    public final Function1 $onSelect;
    public final EpisodeFocusRequest $focusRequest;
    /**
     * The collection fields are raw List, Map and Set types, so nothing here checks their element
     * types.
     */
    public final List $seasons;
    /**
     * Stored and forwarded as given; this class does no range check against the seasons list.
     */
    public final int $selectedSeason;
    public final List $episodes;
    public final boolean $isLoading;
    public final NextToWatch $nextToWatch;
    public final Map $progressMap;
    public final Set $watchedIds;
    public final Set $inProgressIds;
    public final boolean $isInLibrary;
    public final boolean $canPlay;
    public final boolean $canShare;
    public final boolean $hasTrailer;
    public final List $cast;
    public final TrailerState $trailerState;
    public final List $genres;
    public final String $description;
    public final Function1 $onPlay;
    public final Function1 $onAddToLibrary;
    public final Function1 $onRemoveFromLibrary;
    public final Function1 $onOpenAudio;
    public final Function1 $onOpenSubtitles;
    public final Function1 $onRate;
    public final Function1 $onReport;
    public final boolean $isSeriesDone;
    public final Function0 $onBack;
    public final Function0 $onFavoriteToggle;
    public final Function0 $onWatchedToggle;
    public final Function1 $onEpisodeSelected;
    public final Function1 $onSeasonSelected;
    public final Function1 $onSeek;
    public final Function1 $onShare;
    public final Function1 $onTrailer;
    public final String $poster;
    public final String $releaseInfo;
    public final boolean $showOverview;
    public final boolean $showLogo;
    public final boolean $showLinks;
    public final boolean $isTv;
    public final int $columns;
    /**
     * Kept as a long and forwarded unchanged; this class does not interpret it.
     */
    public final long $contentBottom;
    public final ItemContent $header;
    public final Function2 $content;
    public final Function0 $onLongClick;
    public final Function0 $onDismiss;
    public final int $focusIndex;
    public final ItemContent $itemContent;
    public final Function4 $itemKey;
    public final ItemContent $footer;
    /**
     * Three separate masks are kept because the receiving call takes three; only the first one
     * gets bit 0 set on replay.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;

    /**
     * Parameters arrive in the same order as the fields and the receiving call's arguments. Any
     * reordering has to change all three places together, or values end up in the wrong slots.
     */
    public MetaDetailsContent(String metaId, Meta meta, Function1 onSelect, EpisodeFocusRequest focusRequest, List seasons, int selectedSeason, List episodes, boolean isLoading, NextToWatch nextToWatch, Map progressMap, Set watchedIds, Set inProgressIds, boolean isInLibrary, boolean canPlay, boolean canShare, boolean hasTrailer, List cast, TrailerState trailerState, List genres, String description, Function1 onPlay, Function1 onAddToLibrary, Function1 onRemoveFromLibrary, Function1 onOpenAudio, Function1 onOpenSubtitles, Function1 onRate, Function1 onReport, boolean isSeriesDone, Function0 onBack, Function0 onFavoriteToggle, Function0 onWatchedToggle, Function1 onEpisodeSelected, Function1 onSeasonSelected, Function1 onSeek, Function1 onShare, Function1 onTrailer, String poster, String releaseInfo, boolean showOverview, boolean showLogo, boolean showLinks, boolean isTv, int columns, long contentBottom, ItemContent header, Function2 content, Function0 onLongClick, Function0 onDismiss, int focusIndex, ItemContent itemContent, Function4 itemKey, ItemContent footer, int changed, int changed1, int changed2) {
        this.$metaId = metaId;
        this.$meta = meta;
        this.$onSelect = onSelect;
        this.$focusRequest = focusRequest;
        this.$seasons = seasons;
        this.$selectedSeason = selectedSeason;
        this.$episodes = episodes;
        this.$isLoading = isLoading;
        this.$nextToWatch = nextToWatch;
        this.$progressMap = progressMap;
        this.$watchedIds = watchedIds;
        this.$inProgressIds = inProgressIds;
        this.$isInLibrary = isInLibrary;
        this.$canPlay = canPlay;
        this.$canShare = canShare;
        this.$hasTrailer = hasTrailer;
        this.$cast = cast;
        this.$trailerState = trailerState;
        this.$genres = genres;
        this.$description = description;
        this.$onPlay = onPlay;
        this.$onAddToLibrary = onAddToLibrary;
        this.$onRemoveFromLibrary = onRemoveFromLibrary;
        this.$onOpenAudio = onOpenAudio;
        this.$onOpenSubtitles = onOpenSubtitles;
        this.$onRate = onRate;
        this.$onReport = onReport;
        this.$isSeriesDone = isSeriesDone;
        this.$onBack = onBack;
        this.$onFavoriteToggle = onFavoriteToggle;
        this.$onWatchedToggle = onWatchedToggle;
        this.$onEpisodeSelected = onEpisodeSelected;
        this.$onSeasonSelected = onSeasonSelected;
        this.$onSeek = onSeek;
        this.$onShare = onShare;
        this.$onTrailer = onTrailer;
        this.$poster = poster;
        this.$releaseInfo = releaseInfo;
        this.$showOverview = showOverview;
        this.$showLogo = showLogo;
        this.$showLinks = showLinks;
        this.$isTv = isTv;
        this.$columns = columns;
        this.$contentBottom = contentBottom;
        this.$header = header;
        this.$content = content;
        this.$onLongClick = onLongClick;
        this.$onDismiss = onDismiss;
        this.$focusIndex = focusIndex;
        this.$itemContent = itemContent;
        this.$itemKey = itemKey;
        this.$footer = footer;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Number read both throw on the wrong type, and the integer
        // value is ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With changed 4, changed1 0 and changed2 2, the values handed to updateChangedFlags are
        // 5, 0 and 2: only the first mask is ORed with 1.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$changed | 1);
        int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$changed1);
        int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.$changed2);
        // This argument order must match the receiving signature exactly. Many neighbouring
        // parameters share a type, such as runs of Function1 and boolean, so a swap would still
        // compile but wire the wrong callback or flag.
        DetailEvent.metaDetailsContent(this.$metaId, this.$meta, this.$onSelect, this.$focusRequest, this.$seasons, this.$selectedSeason, this.$episodes, this.$isLoading, this.$nextToWatch, this.$progressMap, this.$watchedIds, this.$inProgressIds, this.$isInLibrary, this.$canPlay, this.$canShare, this.$hasTrailer, this.$cast, this.$trailerState, this.$genres, this.$description, this.$onPlay, this.$onAddToLibrary, this.$onRemoveFromLibrary, this.$onOpenAudio, this.$onOpenSubtitles, this.$onRate, this.$onReport, this.$isSeriesDone, this.$onBack, this.$onFavoriteToggle, this.$onWatchedToggle, this.$onEpisodeSelected, this.$onSeasonSelected, this.$onSeek, this.$onShare, this.$onTrailer, this.$poster, this.$releaseInfo, this.$showOverview, this.$showLogo, this.$showLinks, this.$isTv, this.$columns, this.$contentBottom, this.$header, this.$content, this.$onLongClick, this.$onDismiss, this.$focusIndex, this.$itemContent, this.$itemKey, this.$footer, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
