/*
 * Two-argument callback that stores a repository, a PlayerSettings, a SettingsStore and forty-two
 * callbacks. On each invoke it passes all of them, in declaration order, to
 * SettingAction.SettingsContent, together with the first invoke argument and a value from
 * b1.v_2.K. None of the callbacks is called here; each is only handed on. All fields are final and
 * set once, so repeated invokes pass the same references every time.
 */
package app.settings2;

import com.alsario.tvv3.data.local.PlayerSettings;
import com.alsario.tvv3.data.local.SettingsStore;

public final class LoadScreenAction implements ke.n_2 {
    /**
     * Fills slot 1 of SettingsContent. The same u1.x type is the second stored object in the
     * TmdbSettingsScreen branch of DelegatingCallWithFlags.
     */
    public final u1.x repository;
    /**
     * Despite the names, localSource holds a PlayerSettings and remoteSource holds a
     * SettingsStore; they fill SettingsContent slots 2 and 3.
     */
    public final PlayerSettings localSource;
    public final SettingsStore remoteSource;
    /**
     * The eighteen callbacks from onInit through onPause are ke.a_2 values, the same no-argument
     * interface WrappedAction and FlagSetAction implement, and they fill SettingsContent slots 4
     * to 21.
     */
    public final ke.a_2 onInit;
    public final ke.a_2 onLoad;
    public final ke.a_2 onRefresh;
    public final ke.a_2 onSelect;
    public final ke.a_2 onOpen;
    public final ke.a_2 onClose;
    public final ke.a_2 onRetry;
    public final ke.a_2 onCancel;
    public final ke.a_2 onSave;
    public final ke.a_2 onDelete;
    public final ke.a_2 onSearch;
    public final ke.a_2 onFilter;
    public final ke.a_2 onSort;
    public final ke.a_2 onShare;
    public final ke.a_2 onExport;
    public final ke.a_2 onImport;
    public final ke.a_2 onPlay;
    public final ke.a_2 onPause;
    /**
     * The twenty-four callbacks from onAddonSelect through onDecoderSelect are ke.k_2 values
     * filling slots 22 to 45. Because they share one type, swapping two of them still compiles, so
     * their order must match the SettingsContent parameter list.
     */
    public final ke.k_2 onAddonSelect;
    public final ke.k_2 onAddonRemove;
    public final ke.k_2 onAddonMove;
    public final ke.k_2 onProfileSelect;
    public final ke.k_2 onProfileEdit;
    public final ke.k_2 onProfileDelete;
    public final ke.k_2 onLanguageSelect;
    public final ke.k_2 onRegionSelect;
    public final ke.k_2 onThemeSelect;
    public final ke.k_2 onQualitySelect;
    public final ke.k_2 onSubtitleSelect;
    public final ke.k_2 onAudioSelect;
    public final ke.k_2 onPlayerSelect;
    public final ke.k_2 onSourceSelect;
    public final ke.k_2 onEpisodeSelect;
    public final ke.k_2 onSeasonSelect;
    public final ke.k_2 onTrackSelect;
    public final ke.k_2 onChapterSelect;
    public final ke.k_2 onSpeedSelect;
    public final ke.k_2 onVolumeSelect;
    public final ke.k_2 onBrightnessSelect;
    public final ke.k_2 onZoomSelect;
    public final ke.k_2 onAspectSelect;
    public final ke.k_2 onDecoderSelect;

    /**
     * Each parameter is copied to the field of the same name. Many parameters share a type, so
     * passing them in the wrong order is not caught by the compiler.
     */
    public LoadScreenAction(u1.x repository, PlayerSettings localSource, SettingsStore remoteSource, ke.a_2 onInit,
            ke.a_2 onLoad, ke.a_2 onRefresh, ke.a_2 onSelect, ke.a_2 onOpen, ke.a_2 onClose, ke.a_2 onRetry,
            ke.a_2 onCancel, ke.a_2 onSave, ke.a_2 onDelete, ke.a_2 onSearch, ke.a_2 onFilter, ke.a_2 onSort,
            ke.a_2 onShare, ke.a_2 onExport, ke.a_2 onImport, ke.a_2 onPlay, ke.a_2 onPause, ke.k_2 onAddonSelect,
            ke.k_2 onAddonRemove, ke.k_2 onAddonMove, ke.k_2 onProfileSelect, ke.k_2 onProfileEdit,
            ke.k_2 onProfileDelete, ke.k_2 onLanguageSelect, ke.k_2 onRegionSelect, ke.k_2 onThemeSelect,
            ke.k_2 onQualitySelect, ke.k_2 onSubtitleSelect, ke.k_2 onAudioSelect, ke.k_2 onPlayerSelect,
            ke.k_2 onSourceSelect, ke.k_2 onEpisodeSelect, ke.k_2 onSeasonSelect, ke.k_2 onTrackSelect,
            ke.k_2 onChapterSelect, ke.k_2 onSpeedSelect, ke.k_2 onVolumeSelect, ke.k_2 onBrightnessSelect,
            ke.k_2 onZoomSelect, ke.k_2 onAspectSelect, ke.k_2 onDecoderSelect, int i) {
        this.repository = repository;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.onInit = onInit;
        this.onLoad = onLoad;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onImport = onImport;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onAddonSelect = onAddonSelect;
        this.onAddonRemove = onAddonRemove;
        this.onAddonMove = onAddonMove;
        this.onProfileSelect = onProfileSelect;
        this.onProfileEdit = onProfileEdit;
        this.onProfileDelete = onProfileDelete;
        this.onLanguageSelect = onLanguageSelect;
        this.onRegionSelect = onRegionSelect;
        this.onThemeSelect = onThemeSelect;
        this.onQualitySelect = onQualitySelect;
        this.onSubtitleSelect = onSubtitleSelect;
        this.onAudioSelect = onAudioSelect;
        this.onPlayerSelect = onPlayerSelect;
        this.onSourceSelect = onSourceSelect;
        this.onEpisodeSelect = onEpisodeSelect;
        this.onSeasonSelect = onSeasonSelect;
        this.onTrackSelect = onTrackSelect;
        this.onChapterSelect = onChapterSelect;
        this.onSpeedSelect = onSpeedSelect;
        this.onVolumeSelect = onVolumeSelect;
        this.onBrightnessSelect = onBrightnessSelect;
        this.onZoomSelect = onZoomSelect;
        this.onAspectSelect = onAspectSelect;
        this.onDecoderSelect = onDecoderSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a b1.u_2 throws ClassCastException here, before anything is
        // forwarded.
        b1.u_2 composer = (b1.u_2) obj;
        ((Integer) obj2).intValue();
        // Derived from a fixed constant passed to b1.v_2.K, not from the second invoke argument,
        // whose unboxed value is discarded.
        int changed = b1.v_2.K(920349697);
        // Forty-seven arguments in all: the three data objects, then the forty-two callbacks, then
        // composer and changed last.
        SettingAction.SettingsContent(this.repository, this.localSource, this.remoteSource, this.onInit, this.onLoad, this.onRefresh, this.onSelect, this.onOpen, this.onClose, this.onRetry, this.onCancel, this.onSave, this.onDelete, this.onSearch, this.onFilter, this.onSort, this.onShare, this.onExport, this.onImport, this.onPlay, this.onPause, this.onAddonSelect, this.onAddonRemove, this.onAddonMove, this.onProfileSelect, this.onProfileEdit, this.onProfileDelete, this.onLanguageSelect, this.onRegionSelect, this.onThemeSelect, this.onQualitySelect, this.onSubtitleSelect, this.onAudioSelect, this.onPlayerSelect, this.onSourceSelect, this.onEpisodeSelect, this.onSeasonSelect, this.onTrackSelect, this.onChapterSelect, this.onSpeedSelect, this.onVolumeSelect, this.onBrightnessSelect, this.onZoomSelect, this.onAspectSelect, this.onDecoderSelect, composer, changed);
        return vd.r_2.a;
    }
}
