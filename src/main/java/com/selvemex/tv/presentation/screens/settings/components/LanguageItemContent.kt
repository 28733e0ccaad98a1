package com.selvemex.tv.presentation.screens.settings.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import callbacks.ClickAction
import callbacks.ItemContentCallback
import callbacks.ValueCallback
import com.selvemex.tv.core.utils.LanguageManager.Language
import com.selvemex.tv.presentation.screens.home.HomeActionCallback
import options.LanguageOption

/**
 * List item content for a single language entry in the settings list.
 *
 * Renders the language option and marks it as selected when its code
 * matches [selectedCode].
 */
class LanguageItemContent(
    private val languages: List<Language>,
    private val selectedCode: String,
    private val onLanguageSelected: ValueCallback<Any?>
) : ItemContentCallback {
    /**
     * Renders the language option at the given list index.
     *
     * @param p1 The lazy item scope.
     * @param p2 Zero-based position in the language list.
     * @param p3 The current composer.
     * @param p4 Change flags supplied by the caller.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Track whether the scope and index changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // 32 marks the index as changed and 16 as unchanged. This runs only when the caller left
        // the 0x30 bits unset.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The item is skipped only when the scope and index compare unchanged and the composer
        // allows skipping. Otherwise it recomposes.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // An index outside the list throws here.
            val lang = languages[index]
            // Replace groups must close in reverse order of opening, so each start needs its
            // matching end below.
            composer.startReplaceGroup(61728631)
            val isSelected = selectedCode == lang.code
            composer.startReplaceGroup(2080206813)
            // Reuse the click action unless the callback or language changed
            val invalid = composer.changed(onLanguageSelected) or composer.changed(lang)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the click action is also
            // built on first composition.
            if (invalid || onClick === Composer.Empty) {
                onClick = HomeActionCallback(9, onLanguageSelected, lang)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // Passing 0 as the change flags makes LanguageOption compare its own parameters.
            LanguageOption(lang, isSelected, onClick as ClickAction, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
