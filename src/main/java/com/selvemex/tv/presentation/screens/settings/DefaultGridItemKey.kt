/*
 * Key function that returns null for every item, whatever the item's value.
 */
package com.selvemex.tv.presentation.screens.settings

internal object DefaultGridItemKey : (Any?) -> Any? {
    public override fun invoke(item: Any?): Any? = null
}
