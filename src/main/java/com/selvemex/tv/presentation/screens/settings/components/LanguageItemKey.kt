package com.selvemex.tv.presentation.screens.settings.components

import callbacks.ValueCallback
import app.i18n.LanguageManager.Language

/**
 * Index-based mapper for the language list.
 *
 * Looks up the language at the given index and passes it to [keySelector].
 *
 * @property keySelector Mapper applied to the language at the index.
 * @property languages The languages shown in the list.
 */
class LanguageItemKey(
    private val keySelector: NullItemKey,
    private val languages: List<Language>
) : ValueCallback<Any?> {
    /**
     * Maps the language at the given index through [keySelector].
     */
    override fun invoke(index: Any?): Any? {
        // The index must be a Number within the list's range, or this throws. keySelector is a
        // NullItemKey, so the result is always null.
        return keySelector(languages[(index as Number).toInt()])
    }
}
