/*
 * Maps every index to null, whatever index it receives.
 */
package com.selvemex.tv.presentation.components.player

object AudioTrackItemKeyDefault : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return null
    }
}
