/*
 * Base of the detail events that act on a list of entries (several episodes, an offer); also
 * holds the small state helpers the screen's key handlers call.
 */
package app.detail

abstract class CollectionsEditorState : DetailEvent() {
    companion object {
        /** Writes [value] into [state]. */
        @JvmStatic
        fun setState(state: b1.d1_2<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
