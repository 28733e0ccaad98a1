/*
 * Renders one row of the audio settings list as lazy-list item content, choosing the row by kind:
 * 0 is the preferred audio language, 1 the secondary audio language, 2 the decoder priority, and
 * any other value the mpv hardware-decoding mode. Each branch turns the current PlayerSettings
 * value into a display label and passes it to SettingsItem along with the shared click callback,
 * state provider and enabled flag. The LazyItemScope argument is never read; it is taken only so
 * the class fits the item-content function type.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.itemModifier
import app.ui.itemModifierWide
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.SubtitleLanguages
import com.selvemex.tv.R

/**
 * Each instance can be handed straight to a lazy list as item content. enabled is forwarded as
 * SettingsItem's requested flag and modifier as its stateProvider.
 */
class AudioSettingsItem(
    val prefs: PlayerSettings,
    val onSelect: () -> Unit,
    val modifier: SettingsStateUpdater,
    val enabled: Boolean,
    val kind: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // kind selects which audio setting row is shown
        when (kind) {
            0 -> {
                val pref = prefs.preferredAudioLanguage
                // The three reserved codes get fixed labels. Any other code is looked up in
                // SubtitleLanguages.all by code, and a code with no match is shown as the raw
                // code, so an unrecognised stored value still fills the row instead of leaving it
                // blank.
                val lang = when (pref) {
                    "device" -> stringResource(R.string.audio_lang_device)
                    "default" -> stringResource(R.string.audio_lang_default)
                    "original" -> stringResource(R.string.audio_lang_original)
                    else -> SubtitleLanguages.all.firstOrNull { it.code == pref }
                        ?.let { SubtitleLanguages.displayName(it) } ?: pref
                }
                SettingsItem(
                    modifier = itemModifier(),
                    title = stringResource(R.string.audio_preferred_lang),
                    value = lang,
                    onClick = onSelect,
                    stateProvider = modifier,
                    requested = enabled,
                )
            }
            1 -> {
                // A null secondary language shows the not-set label. A non-null code uses the same
                // rule as kind 0: look it up by code, and fall back to the raw code.
                val secLang = prefs.secondaryPreferredAudioLanguage
                    ?.let { code ->
                        SubtitleLanguages.all.firstOrNull { it.code == code }
                            ?.let { SubtitleLanguages.displayName(it) } ?: code
                    }
                    ?: stringResource(R.string.sub_not_set)
                SettingsItem(
                    modifier = itemModifier(),
                    title = stringResource(R.string.sub_secondary_lang),
                    value = secLang,
                    onClick = onSelect,
                    stateProvider = modifier,
                    requested = enabled,
                )
            }
            2 -> {
                // Any value outside 0 to 2 shows the prefer-device label, the same label as 1.
                val priority = when (prefs.decoderPriority) {
                    0 -> stringResource(R.string.audio_decoder_device_only)
                    2 -> stringResource(R.string.audio_decoder_prefer_app)
                    1 -> stringResource(R.string.audio_decoder_prefer_device)
                    else -> stringResource(R.string.audio_decoder_prefer_device)
                }
                // Rows 2 and above use the wide item modifier, while rows 0 and 1 use the regular
                // one.
                SettingsItem(
                    modifier = itemModifierWide(),
                    title = stringResource(R.string.audio_decoder_priority),
                    value = priority,
                    onClick = onSelect,
                    stateProvider = modifier,
                    requested = enabled,
                )
            }
            else -> {
                val mpvMode = prefs.mpvHardwareDecodeMode
                // The label is picked by the mode's ordinal, so the five labels follow the
                // declaration order of the enum's constants.
                val modeLabel = when (mpvMode.ordinal) {
                    0 -> stringResource(R.string.audio_mpv_hwdec_legacy_direct_copy)
                    1 -> stringResource(R.string.audio_mpv_hwdec_auto_safe)
                    2 -> stringResource(R.string.audio_mpv_hwdec_hardware_copy)
                    3 -> stringResource(R.string.audio_mpv_hwdec_hardware_direct)
                    4 -> stringResource(R.string.audio_mpv_hwdec_disabled)
                    else -> throw NoWhenBranchMatchedException()
                }
                SettingsItem(
                    modifier = itemModifierWide(),
                    title = stringResource(R.string.audio_mpv_hwdec_title),
                    value = modeLabel,
                    onClick = onSelect,
                    stateProvider = modifier,
                    requested = enabled,
                )
            }
        }
    }
}
