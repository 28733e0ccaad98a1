/*
 * Packs two focus-related callbacks into one Function1 and picks the behaviour by a variant fixed
 * in the private constructor.
 */
package app.player2

import androidx.compose.runtime.MutableState
import app.focus.BooleanStateEvent
import app.slots.Counter
import com.alsario.tvv3.domain.model.MetaPreview

class FocusSyncHandler private constructor(
    private val variant: Int,
    private val index: Int,
    private val flagState: MutableState<*>,
    private val indexState: Counter,
    private val callback: Any,
) : Function1<Any?, Any> {

    /**
     * Variant 1: flagState must hold a (MetaPreview) -> Unit, and callback must be a state holding
     * an (Int) -> Unit.
     */
    constructor(
        index: Int,
        flagState: MutableState<*>,
        indexState: Counter,
        callback: MutableState<*>,
    ) : this(1, index, flagState, indexState, callback)

    /**
     * Variant 0, for focus events: flagState receives the focus flag and callback runs on gaining
     * focus.
     */
    constructor(
        index: Int,
        callback: () -> Unit,
        flagState: MutableState<Boolean>,
        indexState: Counter,
    ) : this(0, index, flagState, indexState, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any = when (variant) {
        0 -> {
            val state = value as BooleanStateEvent
            (flagState as MutableState<Boolean>).value = state.isFocused
            // Only gaining focus records index and runs callback; losing focus just clears the
            // flag.
            if (state.isFocused) {
                indexState.set(index)
                (callback as () -> Unit)()
            }
            Unit
        }

        else -> {
            (flagState.value as (MetaPreview) -> Unit)(value as MetaPreview)
            val currentIndex = indexState.get()
            // Fires only when the index changes, so two invocations in a row for index 3 notify
            // once, though the preview callback runs both times.
            if (currentIndex != index) {
                indexState.set(index)
                ((callback as MutableState<*>).value as (Int) -> Unit)(index)
            }
            Unit
        }
    }
}
