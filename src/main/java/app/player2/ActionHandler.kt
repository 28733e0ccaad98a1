/*
 * Passes one untyped argument to PlayerViewModel, with the action chosen by the fixed kind code
 * given at construction. Most kinds cast the argument, wrap it in an event object, hand it to
 * onEvent and then return Unit. Kinds 5 and 16 return a PlayerDisposer instead, and kind 7 returns
 * a new MpvPlayer. An argument of the wrong type for its kind throws a ClassCastException at the
 * cast.
 */
package app.player2

import android.content.Context
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Subtitle
import com.alsario.tvv3.domain.model.Video

class ActionHandler(
    val target: PlayerViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any {
        // Any kind above 20, and any negative kind, falls to the else branch and expects a Long.
        when (kind) {
            0 -> {
                target.onEvent(HomeSettingsState(p as Int))
            }
            1 -> {
                target.onEvent(CatalogRequest(p as String))
            }
            2 -> {
                target.onEvent(HardwareDecodeMode(p as Video))
            }
            3 -> {
                target.onEvent(ProgressDisplayMode(p as Stream))
            }
            4 -> {
                target.onEvent(PreviewSeekByEvent(p as Long))
            }
            // This kind returns without calling onEvent; the disposer gets the same target with
            // sub-kind 0, while kind 16 passes 1.
            5 -> return PlayerDisposer(target, 0)
            6 -> {
                val item = p as LiveTvChannelUi
                target.onEvent(SwitchLiveChannelAction(item, handled = false))
            }
            7 -> {
                // The player is registered with the view model before it is returned, so the
                // caller and the view model hold the same instance.
                val player = MpvPlayer(p as Context)
                target.setPlayer(player)
                return player
            }
            8 -> {
                target.onEvent(ActiveStateUpdate(p as Int))
            }
            9 -> {
                target.onEvent(OnSetAudioAmplificationDb(p as Int))
            }
            10 -> {
                target.onEvent(OnSetPersistAudioAmplification(p as Boolean))
            }
            11 -> {
                target.onEvent(OnSelectVideoTrack(p as Int))
            }
            12 -> {
                target.onEvent(LoadedState(p as Int))
            }
            13 -> {
                target.onEvent(SelectAddonSubtitleAction(p as Subtitle))
            }
            14 -> {
                // Kinds 14 and 17 both pass the SessionItem through as the event itself, without
                // wrapping it.
                target.onEvent(p as SessionItem)
            }
            15 -> {
                target.onEvent(DeviceIdentity(p as Float))
            }
            16 -> return PlayerDisposer(target, 1)
            17 -> {
                target.onEvent(p as SessionItem)
            }
            18 -> {
                target.onEvent(StringAction(p as String))
            }
            19 -> {
                target.onEvent(OnSourceStreamSelected(p as Stream))
            }
            20 -> {
                // Only the cue's startTimeMs reaches the event; the rest of the cue is dropped.
                target.onEvent(ApplySubtitleAutoSyncAction((p as SubtitleSyncCue).startTimeMs))
            }
            else -> {
                target.onEvent(SettingsKeys(p as Long))
            }
        }
        return kotlin.Unit
    }
}
