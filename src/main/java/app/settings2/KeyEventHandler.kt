/*
 * Maps a key-event wrapper to a Boolean result, with state holding a Boolean state in mode 0 and a
 * (Boolean) -> Unit callback in every other mode.
 */
package app.settings2

/**
 * Key handler. In mode 0 it sets the Boolean state when an event of type 2 carries the selected key
 * and lets the event pass on; otherwise, when enabled, it reports true to the callback for events of type 2
 * and consumes every event.
 */
class KeyEventHandler(
    val useLongKey: Boolean,
    val state: Any?,
    val mode: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(wrapper: Any?): Any? {
        return when (mode) {
            0 -> {
                val event = (wrapper as h2.b_2).a
                // useLongKey picks h2.a_2.f as the key to match, otherwise h2.a_2.g.
                val targetKey = if (useLongKey) h2.a_2.f else h2.a_2.g
                if (h2.c_2.c(event) == 2
                    && h2.a_2.a(h2.c_2.a(event.keyCode), targetKey)
                ) {
                    // Unchecked cast: state must be a b1.d1_2 of Boolean whenever mode is 0.
                    val cancelledState = state as b1.d1_2<Boolean>
                    cancelledState.value = true
                }
                // The result stays false after a match too, so setting the state never stops the
                // event.
                false
            }
            // Other modes
            else -> {
                val event = (wrapper as h2.b_2).a
                // With useLongKey false no callback runs, yet the branch still returns true.
                if (useLongKey && h2.c_2.c(event) == 2) {
                    val onClick = state as (Boolean) -> Unit
                    onClick(true)
                }
                true
            }
        }
    }
}
