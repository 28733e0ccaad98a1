/*
 * Builds callbacks for the playback settings screen in one of two shapes, chosen by kind: 0 adds
 * the general section's rows to a LazyListScope, and 1 starts a profile PIN check for an entered
 * PIN. Both public constructors feed one private constructor, whose untyped fields are reused
 * under different names for each kind, and invoke casts them back according to kind. The PIN path
 * blocks overlapping checks with a shared boolean state, bumps an attempt counter, and hands both
 * states to a PinCheckTask launched in the given coroutine scope.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.common.CapturedContent
import app.playback.PlaybackOptionContent
import app.profiles.PinCheckTask
import app.settings2.SettingAction
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackScreenContent private constructor(
    val kind: Int,
    val profile: Any?,
    val scope: Any?,
    val activity: Any?,
    val viewModel: Any?,
    val sessionState: Any?,
    val pinState: Any?,
    val state: Any?,
    val afrOptions: Any?,
    val pinVerified: MutableState<*>,
    val attemptCount: MutableState<*>,
) : (Any) -> Unit {

    constructor(
        pinVerified: MutableState<*>,
        attemptCount: MutableState<*>,
        state: MutableState<*>,
        afrOptions: MutableState<*>,
        activity: MainActivity,
        profile: UserProfile,
        viewModel: d5.a0_2,
        scope: CoroutineScope,
        sessionState: String,
        pinState: SettingAction,
    ) : this(1, profile, scope, activity, viewModel, sessionState, pinState, state, afrOptions, pinVerified, attemptCount)

    /**
     * In this form the fields carry other meanings. profile holds the settings, and scope,
     * activity and viewModel hold the three toggle callbacks. sessionState and pinState hold the
     * two AFR callbacks, state holds the section and afrOptions the focusRequester. pinVerified
     * holds the selection and attemptCount the AFR expanded flag.
     */
    constructor(
        settings: PlayerSettings,
        onLoadingOverlayChange: Function1<*, *>,
        section: PlaybackSettingsState,
        selection: MutableState<*>,
        onPauseOverlayChange: Function1<*, *>,
        onClockChange: Function1<*, *>,
        afrExpanded: MutableState<*>,
        focusRequester: u1.x,
        onAfrChange: Function1<*, *>,
        onAfrOptionChange: Function1<*, *>,
    ) : this(
        0, settings, onLoadingOverlayChange, onPauseOverlayChange, onClockChange, onAfrChange, onAfrOptionChange,
        section, focusRequester, selection, afrExpanded,
    )

    override fun invoke(arg: Any) {
        // kind 0 fills the general playback section; otherwise checks an entered profile PIN
        when (kind) {
            0 -> {
                val settings = profile as PlayerSettings
                val onLoadingOverlayChange = scope as Function1<*, *>
                val section = state as PlaybackSettingsState
                val onPauseOverlayChange = activity as Function1<*, *>
                val onClockChange = viewModel as Function1<*, *>
                val focusRequester = afrOptions as u1.x
                val onAfrChange = sessionState as Function1<*, *>
                val onAfrOptionChange = pinState as Function1<*, *>
                val listScope = arg as LazyListScope
                // Item keys must be unique within the list. They let the lazy list keep each row's
                // identity when the AFR options row is added or removed.
                listScope.item(
                    key = "general_loading_overlay",
                    content = PlaybackToggleItem(settings, onLoadingOverlayChange, section, pinVerified, 0),
                )
                listScope.item(
                    key = "general_pause_overlay",
                    content = PlaybackToggleItem(settings, onPauseOverlayChange, section, pinVerified, 1),
                )
                listScope.item(
                    key = "general_osd_clock",
                    content = PlaybackToggleItem(settings, onClockChange, section, pinVerified, 2),
                )
                listScope.item(
                    key = "general_afr_header",
                    content = CapturedContent(section, attemptCount, focusRequester, pinVerified, 18),
                )
                // AFR options are listed only while the AFR header is expanded
                if (attemptCount.value as Boolean) {
                    listScope.item(
                        key = "general_afr_options",
                        content = PlaybackOptionContent(settings, onAfrChange, onAfrOptionChange, section, pinVerified, 4),
                    )
                }
            }
            else -> {
                val user = profile as UserProfile
                val coroutineScope = scope as CoroutineScope
                val mainActivity = activity as MainActivity
                val navigator = viewModel as d5.a0_2
                val storedPin = sessionState as String
                val action = pinState as SettingAction
                val pin = arg as String
                @Suppress("UNCHECKED_CAST")
                val checking = pinVerified as MutableState<Any?>
                // ignore further input while a check is running
                if (!(checking.value as Boolean)) {
                    // The flag is set before the launch, so a second PIN submitted while this one
                    // is being checked is dropped. Nothing in this method clears the flag.
                    checking.value = true
                    val id = user.id
                    @Suppress("UNCHECKED_CAST")
                    val attempts = attemptCount as MutableState<Any?>
                    // The counter is incremented first and then read back, so the task receives
                    // the new number. For example, after two earlier attempts the counter becomes
                    // 3 and the task gets 3.
                    attempts.value = (attempts.value as Number).toInt() + 1
                    val attempt = (attempts.value as Number).toInt()
                    // Besides the checking and attempts states, the task is given state and
                    // afrOptions. It runs asynchronously, so this call returns before the outcome
                    // of the PIN check is known.
                    @Suppress("UNCHECKED_CAST")
                    coroutineScope.launch(
                        block = PinCheckTask(
                            mainActivity, id, pin, attempt, checking, attempts, navigator, storedPin, action,
                            state as MutableState<*>, afrOptions as MutableState<*>, null,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }
        }
    }
}
