/*
 * Holds a snapshot of the settings screen (a PlayerSettings, a list, twenty booleans and about
 * forty callbacks) and, when invoked with a composer, forwards every stored value unchanged to
 * SettingAction.renderSettingsContent. The constructor only copies its arguments into final
 * fields, and invoke performs the whole render call in one step before returning vd.r_2.a. Nothing
 * is computed or checked here, so correctness depends entirely on each stored value reaching the
 * right position in the render call.
 */
package app.settings2;

import com.alsario.tvv3.data.local.PlayerSettings;
import java.util.List;

public final class SettingsContent implements ke.n_2 {

    /**
     * Forwarded as the first argument of renderSettingsContent; a null value is not rejected here
     * and reaches the renderer as is.
     */
    public final PlayerSettings $database;

    /**
     * Raw List with no element type enforced here; it becomes the second render argument, so any
     * element mismatch surfaces only inside renderSettingsContent.
     */
    public final List $items;

    /**
     * The twenty boolean fields from here through $enabled6 travel in declaration order as render
     * arguments three to twenty-two. Their numbering skips (value1, value3, value5), so position,
     * not name, decides which renderer parameter each one fills. Swapping two of them still
     * compiles and silently misroutes a setting.
     */
    public final boolean $enabled1;

    public final boolean $value1;

    public final boolean $isActive1;

    public final boolean $enabled2;

    public final boolean $value3;

    public final boolean $enabled3;

    public final boolean $value5;

    public final boolean $enabled4;

    public final boolean $enabled5;

    public final boolean $expanded2;

    public final boolean $isActive2;

    public final boolean $active2;

    public final boolean $active3;

    public final boolean $showScrollIndicators;

    public final boolean $blurUnwatched;

    public final boolean $blurNextUp;

    public final boolean $showNames;

    public final boolean $enabled6;

    /**
     * Callbacks come in two shapes. The ke.k_2 implementations shown in this package, such as
     * SettingChangeHandler, take one argument in invoke. The ke.a_2 implementations, such as
     * ClampedStep, take none.
     */
    public final ke.k_2 $onToggleUseHttpStreams;

    /**
     * Although named as a toggle, this is a ke.a_2, the no-argument shape, as is
     * $onToggleShowProviderTag. These two cannot receive the new boolean the way the ke.k_2
     * toggles around them can.
     */
    public final ke.a_2 $onToggleKeepMkvForDevice;

    public final ke.k_2 $onToggleShowBinge;

    public final ke.a_2 $onToggleShowProviderTag;

    public final ke.k_2 $onToggleCache;

    public final ke.k_2 $onToggleSeekToEnd;

    public final ke.k_2 $onToggleChapterIntro;

    public final ke.k_2 $onToggleChapterRecap;

    public final ke.k_2 $onToggleNextEpPrompt;

    public final ke.k_2 $onToggleReverseBuffering;

    public final ke.k_2 $onToggleContainerFirst;

    public final ke.k_2 $onToggleAnime;

    public final ke.k_2 $onToggleConfirmBeforePlay;

    public final ke.k_2 $onToggleLive;

    public final ke.k_2 $onToggleShowScrollIndicators;

    public final ke.k_2 $onToggleBlurUnwatched;

    public final ke.k_2 $onToggleBlurNextUp;

    public final ke.k_2 $onToggleShowNames;

    public final ke.k_2 $onToggleFocusedBackdrop;

    public final ke.k_2 $onToggleFocusedNext;

    /**
     * Every selection callback from here to $onSelectCardSize uses the no-argument ke.a_2 shape,
     * so any chosen value has to be captured by the callback itself, not passed in.
     */
    public final ke.a_2 $onSelectSubtitlesSection;

    public final ke.a_2 $onSelectGeneralSection;

    public final ke.a_2 $onSelectSearchPanelType;

    public final ke.a_2 $onSelectCachePath;

    public final ke.a_2 $onSelectInternalPlayer;

    public final ke.a_2 $onSelectExternalPlayer;

    public final ke.a_2 $onSelectMaxBufferMB;

    public final ke.a_2 $onSelectNetworkSpeed;

    public final ke.a_2 $onSelectSeekTime;

    public final ke.a_2 $onSelectAnimeProvider;

    public final ke.a_2 $onSelectAudioTrackStrategy;

    public final ke.a_2 $onSelectPreferredAudioLanguage;

    public final ke.a_2 $onSelectStreamLimit;

    public final ke.a_2 $onSelectRegexPinning;

    public final ke.a_2 $onSelectItemsPerRow;

    public final ke.a_2 $onSelectCardSize;

    /**
     * Each parameter is assigned to its field exactly once. The trailing changedFlags is neither
     * stored nor used, so the flag value later passed to the renderer never depends on it.
     */
    public SettingsContent(PlayerSettings database, List items, boolean enabled1, boolean value1, boolean isActive1,
            boolean enabled2, boolean value3, boolean enabled3, boolean value5, boolean enabled4, boolean enabled5,
            boolean expanded2, boolean isActive2, boolean active2, boolean active3, boolean showScrollIndicators,
            boolean blurUnwatched, boolean blurNextUp, boolean showNames, boolean enabled6,
            ke.k_2 onToggleUseHttpStreams, ke.a_2 onToggleKeepMkvForDevice, ke.k_2 onToggleShowBinge,
            ke.a_2 onToggleShowProviderTag, ke.k_2 onToggleCache, ke.k_2 onToggleSeekToEnd,
            ke.k_2 onToggleChapterIntro, ke.k_2 onToggleChapterRecap, ke.k_2 onToggleNextEpPrompt,
            ke.k_2 onToggleReverseBuffering, ke.k_2 onToggleContainerFirst, ke.k_2 onToggleAnime,
            ke.k_2 onToggleConfirmBeforePlay, ke.k_2 onToggleLive, ke.k_2 onToggleShowScrollIndicators,
            ke.k_2 onToggleBlurUnwatched, ke.k_2 onToggleBlurNextUp, ke.k_2 onToggleShowNames,
            ke.k_2 onToggleFocusedBackdrop, ke.k_2 onToggleFocusedNext, ke.a_2 onSelectSubtitlesSection,
            ke.a_2 onSelectGeneralSection, ke.a_2 onSelectSearchPanelType, ke.a_2 onSelectCachePath,
            ke.a_2 onSelectInternalPlayer, ke.a_2 onSelectExternalPlayer, ke.a_2 onSelectMaxBufferMB,
            ke.a_2 onSelectNetworkSpeed, ke.a_2 onSelectSeekTime, ke.a_2 onSelectAnimeProvider,
            ke.a_2 onSelectAudioTrackStrategy, ke.a_2 onSelectPreferredAudioLanguage, ke.a_2 onSelectStreamLimit,
            ke.a_2 onSelectRegexPinning, ke.a_2 onSelectItemsPerRow, ke.a_2 onSelectCardSize, int changedFlags) {
        this.$database = database;
        this.$items = items;
        this.$enabled1 = enabled1;
        this.$value1 = value1;
        this.$isActive1 = isActive1;
        this.$enabled2 = enabled2;
        this.$value3 = value3;
        this.$enabled3 = enabled3;
        this.$value5 = value5;
        this.$enabled4 = enabled4;
        this.$enabled5 = enabled5;
        this.$expanded2 = expanded2;
        this.$isActive2 = isActive2;
        this.$active2 = active2;
        this.$active3 = active3;
        this.$showScrollIndicators = showScrollIndicators;
        this.$blurUnwatched = blurUnwatched;
        this.$blurNextUp = blurNextUp;
        this.$showNames = showNames;
        this.$enabled6 = enabled6;
        this.$onToggleUseHttpStreams = onToggleUseHttpStreams;
        this.$onToggleKeepMkvForDevice = onToggleKeepMkvForDevice;
        this.$onToggleShowBinge = onToggleShowBinge;
        this.$onToggleShowProviderTag = onToggleShowProviderTag;
        this.$onToggleCache = onToggleCache;
        this.$onToggleSeekToEnd = onToggleSeekToEnd;
        this.$onToggleChapterIntro = onToggleChapterIntro;
        this.$onToggleChapterRecap = onToggleChapterRecap;
        this.$onToggleNextEpPrompt = onToggleNextEpPrompt;
        this.$onToggleReverseBuffering = onToggleReverseBuffering;
        this.$onToggleContainerFirst = onToggleContainerFirst;
        this.$onToggleAnime = onToggleAnime;
        this.$onToggleConfirmBeforePlay = onToggleConfirmBeforePlay;
        this.$onToggleLive = onToggleLive;
        this.$onToggleShowScrollIndicators = onToggleShowScrollIndicators;
        this.$onToggleBlurUnwatched = onToggleBlurUnwatched;
        this.$onToggleBlurNextUp = onToggleBlurNextUp;
        this.$onToggleShowNames = onToggleShowNames;
        this.$onToggleFocusedBackdrop = onToggleFocusedBackdrop;
        this.$onToggleFocusedNext = onToggleFocusedNext;
        this.$onSelectSubtitlesSection = onSelectSubtitlesSection;
        this.$onSelectGeneralSection = onSelectGeneralSection;
        this.$onSelectSearchPanelType = onSelectSearchPanelType;
        this.$onSelectCachePath = onSelectCachePath;
        this.$onSelectInternalPlayer = onSelectInternalPlayer;
        this.$onSelectExternalPlayer = onSelectExternalPlayer;
        this.$onSelectMaxBufferMB = onSelectMaxBufferMB;
        this.$onSelectNetworkSpeed = onSelectNetworkSpeed;
        this.$onSelectSeekTime = onSelectSeekTime;
        this.$onSelectAnimeProvider = onSelectAnimeProvider;
        this.$onSelectAudioTrackStrategy = onSelectAudioTrackStrategy;
        this.$onSelectPreferredAudioLanguage = onSelectPreferredAudioLanguage;
        this.$onSelectStreamLimit = onSelectStreamLimit;
        this.$onSelectRegexPinning = onSelectRegexPinning;
        this.$onSelectItemsPerRow = onSelectItemsPerRow;
        this.$onSelectCardSize = onSelectCardSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // The flag value is always derived from the constant 1, independent of any constructor
        // argument.
        int changed = b1.v_2.K(1);
        // Arguments follow field declaration order, ending with the composer and the flag value.
        // Adding a setting means inserting a field, a constructor parameter, an assignment and an
        // argument at matching positions.
        SettingAction.renderSettingsContent(this.$database, this.$items, this.$enabled1, this.$value1, this.$isActive1, this.$enabled2, this.$value3, this.$enabled3, this.$value5, this.$enabled4, this.$enabled5, this.$expanded2, this.$isActive2, this.$active2, this.$active3, this.$showScrollIndicators, this.$blurUnwatched, this.$blurNextUp, this.$showNames, this.$enabled6, this.$onToggleUseHttpStreams, this.$onToggleKeepMkvForDevice, this.$onToggleShowBinge, this.$onToggleShowProviderTag, this.$onToggleCache, this.$onToggleSeekToEnd, this.$onToggleChapterIntro, this.$onToggleChapterRecap, this.$onToggleNextEpPrompt, this.$onToggleReverseBuffering, this.$onToggleContainerFirst, this.$onToggleAnime, this.$onToggleConfirmBeforePlay, this.$onToggleLive, this.$onToggleShowScrollIndicators, this.$onToggleBlurUnwatched, this.$onToggleBlurNextUp, this.$onToggleShowNames, this.$onToggleFocusedBackdrop, this.$onToggleFocusedNext, this.$onSelectSubtitlesSection, this.$onSelectGeneralSection, this.$onSelectSearchPanelType, this.$onSelectCachePath, this.$onSelectInternalPlayer, this.$onSelectExternalPlayer, this.$onSelectMaxBufferMB, this.$onSelectNetworkSpeed, this.$onSelectSeekTime, this.$onSelectAnimeProvider, this.$onSelectAudioTrackStrategy, this.$onSelectPreferredAudioLanguage, this.$onSelectStreamLimit, this.$onSelectRegexPinning, this.$onSelectItemsPerRow, this.$onSelectCardSize, composer, changed);
        // The unit value is returned whatever the renderer did, so callers get no result from the
        // render.
        return vd.r_2.a;
    }
}
