package com.selvemex.tv.presentation.screens.settings.components

import callbacks.ValueCallback

/**
 * Item mapper for the language list that maps every item to null.
 */
object NullItemKey : ValueCallback<Any?> {
    /**
     * Returns null for any item.
     */
    override fun invoke(param: Any?): Any? = null
}
