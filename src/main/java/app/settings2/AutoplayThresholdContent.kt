/*
 * Draws one settings row from a PlayerSettings snapshot, either the next-episode threshold mode or
 * the autoplay regex, through SettingsComposables.SettingRow with the same icon, click handler and
 * item callback. Both branches draw only when composer.U passes on the changed flags and call
 * composer.X otherwise; scope is never read.
 */
package app.settings2

import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerSettings
import app.theme.Strings

/** Mode 0 shows the autoplay threshold mode row; other modes show the autoplay regex row. */
class AutoplayThresholdContent(
    val settings: PlayerSettings,
    val onChange: () -> Unit,
    val itemCallback: SettingsItemCallback,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as b1.u_2
        val changedFlags = changed as Int
        when (mode) {
            0 -> {
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val valueText: String
                    // Ordinal 0 maps to the percent label and 1 to the minutes label; any further
                    // ordinal closes its group with p(false) and then throws
                    // NoWhenBranchMatchedException.
                    when (settings.nextEpisodeThresholdMode.ordinal) {
                        0 -> {
                            // Each branch brackets its string lookup between d0 with its own key
                            // and p(false), so the groups stay balanced whichever label is picked.
                            composer.d0(1348827099)
                            valueText = Strings.get(R.string.autoplay_threshold_pct, composer)
                            composer.p(false)
                        }
                        1 -> {
                            composer.d0(1348830875)
                            valueText = Strings.get(R.string.autoplay_threshold_min, composer)
                            composer.p(false)
                        }
                        else -> {
                            composer.d0(1348824127)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    SettingsComposables.SettingRow(sf.d_2.K(), Strings.get(R.string.autoplay_threshold_mode, composer),
                        valueText, onChange, itemCallback, false, composer, 0, 32)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val placeholder = Strings.get(R.string.autoplay_regex_placeholder, composer)
                    val regex = settings.autoplayRegex
                    // When bh.l_2.I0(regex) is true the placeholder string is shown in place of
                    // the stored regex.
                    val shownText = if (bh.l_2.I0(regex)) placeholder else regex
                    SettingsComposables.SettingRow(sf.d_2.K(), Strings.get(R.string.autoplay_regex_title, composer),
                        shownText, onChange, itemCallback, false, composer, 0, 32)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
