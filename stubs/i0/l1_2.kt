/*
 * Stands in for the pointer-input block of foundation's tap-and-press text-field modifier under
 * its shortened name: taps and presses are detected (the library's own detectTapGestures); a press
 * emits PressInteraction.Press on the interaction source (cancelling one still held), its release
 * Release and its cancellation Cancel, each from the composition's scope; a tap hands its position
 * (Offset) to the latest tap callback.
 */
package i0

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class l1_2(
    @JvmField val scope: CoroutineScope,
    @JvmField val pressState: b1.d1_2<*>,
    @JvmField val source: y.k_2,
    @JvmField val onTap: b1.f3_2<*>,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        val state = pressState as b1.d1_2<Any?>
        detectTapGestures(
            onPress = { position ->
                scope.launch {
                    (state.value as PressInteraction.Press?)?.let { source.a(PressInteraction.Cancel(it)) }
                    val press = PressInteraction.Press(position)
                    source.a(press)
                    state.value = press
                }
                val released = tryAwaitRelease()
                scope.launch {
                    val press = state.value as PressInteraction.Press?
                    if (press != null) {
                        source.a(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                        state.value = null
                    }
                }
            },
            onTap = { position -> (onTap.value as (Any?) -> Any?)(position) },
        )
    }
}
