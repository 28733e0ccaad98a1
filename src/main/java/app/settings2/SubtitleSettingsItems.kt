/*
 * Builds one entry of the subtitle settings list, chosen by itemType. The entries are the
 * secondary language, the startup mode, the text, background and outline colors, and, for any
 * other value, the preferred language. Each branch reads the current value from the captured
 * preferences and turns it into a label or a color. It then hands that result, along with the same
 * onChange callback, itemState and enabled flag, to a shared row builder in ComposeNodeKeys.
 * Language branches resolve codes against Helpers.languages and treat "forced" separately, and
 * every branch skips its body when shouldExecute returns false.
 */
package app.settings2

import app.codec.CodecUtils
import app.descriptor2.LazyKt
import app.graphics.ColorKt
import app.graphics.ColorValue
import app.icons.OutlinedIcons
import app.lazylist.LazyItemScope
import app.slots.Composer
import app.theme.ThemeKt
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.BranchErrors
import com.alsario.tvv3.data.local.PlayerSettings as Settings
import com.alsario.tvv3.data.local.LocalHelpers as Helpers

/**
 * itemType values 0 to 4 select fixed rows. Any other value, negative ones included, selects the
 * preferred-language row.
 */
class SubtitleSettingsItems(
    val preferences: Settings,
    val onChange: () -> Unit,
    val itemState: SettingsStateUpdater,
    val enabled: Boolean,
    val itemType: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = p1 as LazyItemScope
        when (itemType) {
            0 -> {
                val u = p2 as Composer
                val bits = p3 as Int
                if (!u.shouldExecute(bits and 1, bits and 17 != 16)) {
                    u.skipToGroupEnd()
                } else {
                    // A null secondary language and a code with no match in Helpers.languages both
                    // end in the sub_not_set label. "forced" maps to the forced-language label
                    // without any lookup.
                    val secondaryLang = preferences.subtitleStyle.secondaryLanguage
                    var displayName: String? = null
                    if (secondaryLang == null) {
                        u.startReplaceGroup(-408044620)
                        u.end(false)
                    } else {
                        u.startReplaceGroup(-408044619)
                        // For an ordinary code, a group is opened and closed empty before the
                        // lookup, so this path has a group just as the "forced" path does.
                        if (secondaryLang != "forced") {
                            u.startReplaceGroup(1711099371)
                            u.end(false)
                            val lang = Helpers.languages.find { it.code == secondaryLang }
                            if (lang != null) {
                                displayName = Helpers.displayName(lang)
                            }
                        } else {
                            displayName = CodecUtils.groupedString(u, 1302118815, R.string.sub_forced_lang, u, false)
                        }
                        u.end(false)
                    }
                    // displayName is still null if no secondary language is set or if the code had
                    // no match. The else branch emits an empty group, so both paths have the same
                    // group structure.
                    if (displayName == null) {
                        displayName = CodecUtils.groupedString(u, -1398629397, R.string.sub_not_set, u, false)
                    } else {
                        u.startReplaceGroup(-1398637767)
                        u.end(false)
                    }
                    ComposeNodeKeys.valueRow(
                        LazyKt.language(),
                        ThemeKt.stringResource(R.string.sub_secondary_lang, u), displayName, onChange, itemState,
                        enabled, u, 0, 0
                    )
                }
                return Unit
            }

            1 -> {
                val u = p2 as Composer
                val bits = p3 as Int
                if (!u.shouldExecute(bits and 1, bits and 17 != 16)) {
                    u.skipToGroupEnd()
                } else {
                    val icon = OutlinedIcons.startup()
                    val title = ThemeKt.stringResource(R.string.sub_startup_mode_title, u)
                    val groupKey: Int
                    val labelRes: Int
                    // Maps the startup mode's ordinal to its label: 0 is fast, 1 is preferred and
                    // 2 is all. Any other ordinal throws the exception built by
                    // BranchErrors.unexpectedBranch.
                    when (preferences.subtitleStartupMode.ordinal) {
                        0 -> {
                            groupKey = -1125865416
                            labelRes = R.string.sub_startup_mode_fast
                        }

                        1 -> {
                            groupKey = -1125861923
                            labelRes = R.string.sub_startup_mode_preferred
                        }

                        2 -> {
                            groupKey = -1125858313
                            labelRes = R.string.sub_startup_mode_all
                        }

                        else -> throw BranchErrors.unexpectedBranch(-1125867142, u, false)
                    }
                    // The label is resolved under a group key chosen per mode, so a change of mode
                    // changes the group key as well as the text.
                    val subValue = CodecUtils.groupedString(u, groupKey, labelRes, u, false)
                    ComposeNodeKeys.valueRow(icon, title, subValue, onChange, itemState, enabled, u, 0, 0)
                }
                return Unit
            }
            2 -> {
                val u = p2 as Composer
                val bits = p3 as Int
                if (!u.shouldExecute(bits and 1, bits and 17 != 16)) {
                    u.skipToGroupEnd()
                } else {
                    val icon = LazyKt.palette()
                    val title = ThemeKt.stringResource(R.string.sub_text_color, u)
                    // Converts the stored ARGB Int into a color for the swatch. The fourth
                    // argument is false here, unlike in the background row.
                    val color = ColorKt.fromArgb(preferences.subtitleStyle.textColor)
                    ComposeNodeKeys.colorRow(
                        icon,
                        title, color, false, onChange, itemState, enabled, u, 0, 8
                    )
                }
                return Unit
            }

            3 -> {
                val u = p2 as Composer
                val bits = p3 as Int
                if (!u.shouldExecute(bits and 1, bits and 17 != 16)) {
                    u.skipToGroupEnd()
                } else {
                    val icon = LazyKt.palette()
                    val title = ThemeKt.stringResource(R.string.sub_bg_color, u)
                    val color = ColorKt.fromArgb(preferences.subtitleStyle.backgroundColor)
                    // The fourth argument is true only when the stored background equals the ARGB
                    // value of transparent, so a fully transparent background is flagged to the
                    // row builder.
                    ComposeNodeKeys.colorRow(
                        icon,
                        title, color, preferences.subtitleStyle.backgroundColor == ColorKt.toArgb(ColorValue.transparent),
                        onChange,
                        itemState,
                        enabled,
                        u, 0, 0
                    )
                }
                return Unit
            }
            4 -> {
                val u = p2 as Composer
                val bits = p3 as Int
                if (!u.shouldExecute(bits and 1, bits and 17 != 16)) {
                    u.skipToGroupEnd()
                } else {
                    val icon = LazyKt.palette()
                    val title = ThemeKt.stringResource(R.string.sub_outline_color, u)
                    val color = ColorKt.fromArgb(preferences.subtitleStyle.outlineColor)
                    ComposeNodeKeys.colorRow(
                        icon,
                        title, color, false, onChange,
                        itemState,
                        enabled,
                        u, 0, 8
                    )
                }
                return Unit
            }
            else -> {
                val u = p2 as Composer
                val bits = p3 as Int
                if (!u.shouldExecute(bits and 1, bits and 17 != 16)) {
                    u.skipToGroupEnd()
                } else {
                    val primaryLang = preferences.subtitleStyle.preferredLanguage
                    // "none" and "forced" get localized labels, and any other code is looked up.
                    // An unknown code falls back to the fixed string "English", not to sub_not_set
                    // as in the secondary-language row.
                    val displayName = if (primaryLang == "none") {
                        CodecUtils.groupedString(u, 1631410622, R.string.action_none, u, false)
                    } else if (primaryLang == "forced") {
                        CodecUtils.groupedString(u, 1631566490, R.string.sub_forced_lang, u, false)
                    } else {
                        // The empty group gives this lookup branch a group of its own, matching
                        // the two labelled branches above.
                        u.startReplaceGroup(1631663024)
                        u.end(false)
                        val lang = Helpers.languages.find { it.code == primaryLang }
                        val st = if (lang != null) Helpers.displayName(lang) else null
                        (st ?: "English")
                    }
                    ComposeNodeKeys.valueRow(LazyKt.language(), ThemeKt.stringResource(R.string.sub_preferred_lang, u), displayName, onChange, itemState, enabled, u
                        , 0, 0)
                }
                return Unit
            }
        }

    }
}
