/*
 * A state value with listeners told of its changes; a cleanup drops a listener it added
 * (CleanupAction 6).
 */
package app.catalog

import app.richtext.StyledText

class ChainedState {
    @JvmField val listeners: MutableList<Function1<*, *>> = mutableListOf()

    /** The current value. */
    @JvmField var value: StyledText? = null

    /** Edits queued for the value, applied in order to a ChainBuilder seeded with it. */
    @JvmField val mutators: MutableList<Function1<ChainBuilder, Any?>> = mutableListOf()
}
