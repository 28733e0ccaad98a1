/*
 * Stands in for androidx.compose.foundation.relocation.BringIntoViewRequester under its shortened
 * name: holds the library's requester; a(rect) is bringIntoView (a null rect brings the whole
 * node into view).
 */
package f0

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

class c_2(@JvmField val requester: BringIntoViewRequester) {
    constructor() : this(BringIntoViewRequester())

    suspend fun a(rect: Rect?) = requester.bringIntoView(rect)

    /** bringIntoView for a rectangle in the shortened Rect form (v1.b_2). */
    suspend fun a(rect: v1.b_2) = requester.bringIntoView(rect.rect)

    override fun equals(other: Any?): Boolean = other is c_2 && other.requester == requester
    override fun hashCode(): Int = requester.hashCode()
}
