/*
 * Stands in for androidx.compose.ui.focus.FocusRequester under its shortened name: holds the
 * library's requester; a() is requestFocus, c() freeFocus; b is FocusRequester.Default.
 */
package u1

import androidx.compose.ui.focus.FocusRequester

class x private constructor(@JvmField val requester: FocusRequester) {
    constructor() : this(FocusRequester())
    fun a() = requester.requestFocus()
    fun c(): Boolean = requester.freeFocus()
    override fun equals(other: Any?): Boolean = other is x && other.requester == requester
    override fun hashCode(): Int = requester.hashCode()

    companion object {
        @JvmField val b = x(FocusRequester.Default)

        /** The stand-in over a requester a source-form screen made. */
        @JvmStatic fun of(requester: FocusRequester) = x(requester)
    }
}
