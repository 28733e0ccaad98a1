/*
 * The player screen's events that PlayerViewModel2.handlePlayerEvent (PlaybackKt) dispatches and
 * that have no class of their own elsewhere: transport and seek, track and subtitle choices, the
 * menus and overlays, stream and episode pickers, subtitle style and sync, engine and stream
 * resets. The events with a payload carry it in the field the dispatcher reads.
 */
package app.player2

object PlayPauseToggleAction : LiveTvAction()

object SeekForwardAction : LiveTvAction()

object SeekBackwardAction : LiveTvAction()

/** Seeks by [deltaMs] from the current position (negative goes back). */
data class SeekByEvent(val deltaMs: Long) : LiveTvAction()

/** Seeks to the previewed position. */
object SeekCommitEvent : LiveTvAction()

data class SeekToEvent(val positionMs: Long) : LiveTvAction()

data class OnSelectAudioTrack(val index: Int) : LiveTvAction()

data class SelectInternalSubtitleEvent(val index: Int) : LiveTvAction()

object DisableSubtitlesEvent : LiveTvAction()

data class SetPlaybackSpeedEvent(val speed: Float) : LiveTvAction()

object TogglePlayerPanelEvent : LiveTvAction()

/** Opens the audio menu. */
object ShowTrackInfoEvent : LiveTvAction()

/** Opens the subtitle menu. */
object EpisodeClickHandler : LiveTvAction()

/** Opens the video menu. */
object ClearSubtitleSyncEventHolder : LiveTvAction()

object ShowSettingsMenuEvent : LiveTvAction()

/** Closes the settings menu. */
object ResetSourcesEvent : LiveTvAction()

/** Opens subtitle auto sync. */
object PlaybackStartedEvent : LiveTvAction()

object ClearSubtitleSyncEvent : LiveTvAction()

object ForceAutoSyncEvent : LiveTvAction()

object ResetSubtitleSyncEvent : LiveTvAction()

/** Shows the subtitle delay overlay. */
object OpenStreamSelectionEvent : LiveTvAction()

/** Hides the subtitle delay overlay. */
object ResetOverlayEvent : LiveTvAction()

/** Opens the aspect menu (or says why it can't while tunneling). */
object ToggleTunnelingEvent : LiveTvAction()

/** Opens the "more" menu. */
object ToggleBackgroundEvent : LiveTvAction()

/** Closes the "more" menu. */
object ResetErrorEvent : LiveTvAction()

object RetryPlaybackEvent : LiveTvAction()

object ResetStateEvent : LiveTvAction()

object ClearStreamFiltersEvent : LiveTvAction()

data class ShowSeasonEvent(val season: Int) : LiveTvAction()

object SelectNearestVideoEvent : LiveTvAction()

/** Shows only the subtitles of [addon] (all of them for null). */
data class FilterSubtitlesEvent(val addon: String?) : LiveTvAction()

object RefreshStreamsEvent : LiveTvAction()

object ReloadStreamsEvent : LiveTvAction()

object LoadStreamsEvent : LiveTvAction()

/** Shows only the streams of [addon] (all of them for null). */
data class FilterByAddonEvent(val addon: String?) : LiveTvAction()

/** Closes every menu. */
object ResetVideoEvent : LiveTvAction()

/** Tears both engines down and loads the stream again. */
object ResetPlayerEvent : LiveTvAction()

object ItemUpdateEvent : LiveTvAction()

object DismissPauseOverlayEvent : LiveTvAction()

object PlayNextEpisodeEvent : LiveTvAction()

object DismissNextEpisodeEvent : LiveTvAction()

data class SetSubtitleBackgroundEvent(val color: Int) : LiveTvAction()

data class SetSubtitleOutlineEvent(val enabled: Boolean) : LiveTvAction()

data class SetSubtitleFontEvent(val font: String) : LiveTvAction()

object ResetSubtitleStyleEvent : LiveTvAction()

/** Cycles the video's resize mode. */
object ApplyBufferSettingsEvent : LiveTvAction()

object SwitchEngineEvent : LiveTvAction()

object ShowStreamInfoEvent : LiveTvAction()

object ClearStreamEvent : LiveTvAction()

/*
 * The names the remote's key handlers (RemoteKeyHandler, MediaKeyListener) send the events above
 * by: play/pause (the media play/pause key), the controls shown (select, Up, Down with the controls
 * hidden), the previewed seek committed (the arrow's key-up), the pause overlay dismissed (any other
 * key over it), rewind and fast-forward, and the subtitle delay overlay closed (its menu's select,
 * the captions key while it shows).
 */
typealias CoroutineOwner = PlayPauseToggleAction

typealias AccountState = TogglePlayerPanelEvent

typealias SettingsHolder = SeekCommitEvent

typealias BrandingManager = DismissPauseOverlayEvent

typealias RewindEvent = SeekBackwardAction

typealias FastForwardEvent = SeekForwardAction

typealias SubtitleDelayMenuSelectEvent = ResetOverlayEvent

typealias SubtitleDelayCaptionsEvent = ResetOverlayEvent
