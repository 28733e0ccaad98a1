/*
 * Function object that returns null for any argument it receives.
 */
package com.selvemex.tv.presentation.screens.detail

object SeasonItemsKeyDefault : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
