/*
 * Builds the rows of the subtitle render mode list, one row per SubtitleRenderMode, each shown as
 * a SettingsItems.SelectableOption with a title and subtitle from string resources. The variant
 * decides which mode an instance renders, and a row is marked selected when
 * settings.libassRenderType equals its mode. Clicks go through a ClickDispatchAction built around
 * onSelect with a per-row code and stored in the composer's remembered slot, so the same action is
 * reused across recompositions until onSelect changes. style is passed unchanged to each option.
 */
package app.settings2

import app.home.ClickDispatchAction
import app.lazylist.LazyItemScope
import app.slots.Composer
import app.slots.ComposerCompanion
import app.theme.ThemeKt
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.SubtitleRenderMode

/**
 * One instance renders exactly one row; settings is only read here.
 */
class SubtitleModeItems(
    val settings: PlayerSettings,
    val onSelect: Function1<Any?, Unit>,
    val style: SettingsStateUpdater,
    val variant: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composerArg: Composer, changedArg: Int) {
        // Variants 0 to 3 give overlay canvas, effects OpenGL, effects canvas and standard; every
        // other value renders the overlay OpenGL row.
        when (variant) {
            0 -> overlayCanvasItem(scope, composerArg, changedArg)
            1 -> effectsGlItem(scope, composerArg, changedArg)
            2 -> effectsCanvasItem(scope, composerArg, changedArg)
            3 -> standardItem(scope, composerArg, changedArg)
            else -> overlayGlItem(scope, composerArg, changedArg)
        }
    }

    /**
     * Row for SubtitleRenderMode.CUES, labelled with the standard-mode strings.
     */
    private fun standardItem(scope: LazyItemScope, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg
        // When the body is skipped, the row emitted last time stays in place.
        if (composer.shouldExecute(i and 1, (i and 0x11) != 0x10)) {
            val titleText = ThemeKt.stringResource(
                R.string.sub_mode_standard,
                composer
            )
            val standardStyle = ThemeKt.stringResource(
                R.string.sub_mode_standard_sub,
                composer
            )
            val renderType = SubtitleRenderMode.CUES
            // Because the stored type is compared against one distinct mode per row, at most one
            // of the five rows shows as selected at a time.
            val selected = settings.libassRenderType == renderType
            val callback = onSelect
            // The action is rebuilt when onSelect differs from the last composition or when the
            // slot still holds the empty marker, as on first composition; otherwise the cached
            // instance is kept, so the option does not receive a new lambda on every pass.
            val changedTracker = composer.changed(callback)
            var cachedIndicator = composer.rememberedValue()
            if (changedTracker || cachedIndicator == ComposerCompanion.empty) {
                // Code 15 identifies this row to ClickDispatchAction; the other rows use 16, 14,
                // 12 and 13.
                val rowModifier = ClickDispatchAction(callback, 15)
                cachedIndicator = rowModifier
                composer.updateRememberedValue(rowModifier)
            }
            // The remembered value is used as a no-argument click action; a slot holding anything
            // else would make this cast throw.
            val rowModifier = cachedIndicator as () -> Unit
            // Every row passes false and the same trailing flags, so rows differ only in their
            // strings, selection and click code.
            SettingsItems.SelectableOption(
                titleText,
                standardStyle,
                selected,
                rowModifier,
                style,
                false,
                composer,
                0,
                0x20
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Row for OVERLAY_CANVAS, built with the same remember-and-select steps as the standard row.
     */
    private fun overlayCanvasItem(scope: LazyItemScope, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg
        if (composer.shouldExecute(i and 1, (i and 0x11) != 0x10)) {
            val titleText = ThemeKt.stringResource(
                R.string.sub_mode_overlay_canvas,
                composer
            )
            val standardStyle = ThemeKt.stringResource(
                R.string.sub_mode_overlay_canvas_sub,
                composer
            )
            val renderType = SubtitleRenderMode.OVERLAY_CANVAS
            val selected = settings.libassRenderType == renderType
            val callback = onSelect
            val changedTracker = composer.changed(callback)
            var cachedIndicator = composer.rememberedValue()
            if (changedTracker || cachedIndicator == ComposerCompanion.empty) {
                // Code 16 marks the overlay canvas choice for ClickDispatchAction.
                val rowModifier = ClickDispatchAction(callback, 16)
                cachedIndicator = rowModifier
                composer.updateRememberedValue(rowModifier)
            }
            val rowModifier = cachedIndicator as () -> Unit
            SettingsItems.SelectableOption(
                titleText,
                standardStyle,
                selected,
                rowModifier,
                style,
                false,
                composer,
                0,
                0x20
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Row for OVERLAY_OPEN_GL, reached by any variant not matched earlier.
     */
    private fun overlayGlItem(scope: LazyItemScope, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg
        if (composer.shouldExecute(i and 1, (i and 0x11) != 0x10)) {
            val titleText = ThemeKt.stringResource(
                R.string.sub_mode_overlay_gl,
                composer
            )
            val standardStyle = ThemeKt.stringResource(
                R.string.sub_mode_overlay_gl_sub,
                composer
            )
            val renderType = SubtitleRenderMode.OVERLAY_OPEN_GL
            val selected = settings.libassRenderType == renderType
            val callback = onSelect
            val changedTracker = composer.changed(callback)
            var cachedIndicator = composer.rememberedValue()
            if (changedTracker || cachedIndicator == ComposerCompanion.empty) {
                // Code 14 marks the overlay OpenGL choice.
                val rowModifier = ClickDispatchAction(callback, 14)
                cachedIndicator = rowModifier
                composer.updateRememberedValue(rowModifier)
            }
            val rowModifier = cachedIndicator as () -> Unit
            SettingsItems.SelectableOption(
                titleText,
                standardStyle,
                selected,
                rowModifier,
                style,
                false,
                composer,
                0,
                0x20
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Row for EFFECTS_OPEN_GL, reached with variant 1.
     */
    private fun effectsGlItem(scope: LazyItemScope, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg
        if (composer.shouldExecute(i and 1, (i and 0x11) != 0x10)) {
            val titleText = ThemeKt.stringResource(
                R.string.sub_mode_effects_gl,
                composer
            )
            val standardStyle = ThemeKt.stringResource(
                R.string.sub_mode_effects_gl_sub,
                composer
            )
            val renderType = SubtitleRenderMode.EFFECTS_OPEN_GL
            val selected = settings.libassRenderType == renderType
            val callback = onSelect
            val changedTracker = composer.changed(callback)
            var cachedIndicator = composer.rememberedValue()
            if (changedTracker || cachedIndicator == ComposerCompanion.empty) {
                // Code 12 marks the effects OpenGL choice.
                val rowModifier = ClickDispatchAction(callback, 12)
                cachedIndicator = rowModifier
                composer.updateRememberedValue(rowModifier)
            }
            val rowModifier = cachedIndicator as () -> Unit
            SettingsItems.SelectableOption(
                titleText,
                standardStyle,
                selected,
                rowModifier,
                style,
                false,
                composer,
                0,
                0x20
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Row for EFFECTS_CANVAS, reached with variant 2.
     */
    private fun effectsCanvasItem(scope: LazyItemScope, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg
        if (composer.shouldExecute(i and 1, (i and 0x11) != 0x10)) {
            val titleText = ThemeKt.stringResource(
                R.string.sub_mode_effects_canvas,
                composer
            )
            val standardStyle = ThemeKt.stringResource(
                R.string.sub_mode_effects_canvas_sub,
                composer
            )
            val renderType = SubtitleRenderMode.EFFECTS_CANVAS
            val selected = settings.libassRenderType == renderType
            val callback = onSelect
            val changedTracker = composer.changed(callback)
            var cachedIndicator = composer.rememberedValue()
            if (changedTracker || cachedIndicator == ComposerCompanion.empty) {
                // Code 13 marks the effects canvas choice.
                val rowModifier = ClickDispatchAction(callback, 13)
                cachedIndicator = rowModifier
                composer.updateRememberedValue(rowModifier)
            }
            val rowModifier = cachedIndicator as () -> Unit
            SettingsItems.SelectableOption(
                titleText,
                standardStyle,
                selected,
                rowModifier,
                style,
                false,
                composer,
                0,
                0x20
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
